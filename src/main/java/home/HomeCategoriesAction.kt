/*
 * Serves as both the Epoxy model builder and the tile click handler for a HomeSectionModel's
 * category strip. Kind 0 adds one home-layout CollectionCategoryModel per Category in owner.items.
 * Each model gets a kind 1 instance that passes the clicked Category to owner.onItemClick.
 */
package home

import com.airbnb.epoxy.EpoxyController
import com.norletor.privarix.data.model.Category

// kind 0 builds the category models, any other kind forwards a clicked category
class HomeCategoriesAction(val kind: Int, val owner: HomeSectionModel) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (value as EpoxyController).run {
                    for (item in owner.items as List<Category>) {
                        add(CollectionCategoryModel(1, item, HomeCategoriesAction(1, owner)))
                    }
                }
            }
            else -> {
                (value as Category).run {
                    owner.onItemClick(this)
                }
            }
        }
    }

}
