/*
 * Serves as both the model builder and the per-tag click handler for the search section's tag
 * list. Kind 0 adds one NativeAdModel per Tag in owner.items. Each model holds a kind 1 instance
 * that wraps the clicked tag's name in a SearchQuery and passes it to owner.onItemClick.
 */
package home

import app.epoxy.NativeAdModel
import com.airbnb.epoxy.EpoxyController
import com.norletor.privarix.data.model.Tag

// kind 0 builds the tag models, any other kind turns a clicked tag into a search
class TagsWithModelsAction(val kind: Int, val owner: HomeSectionModel) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (value as EpoxyController).run {
                    for (item in owner.items as List<Tag>) {
                        add(
                            NativeAdModel(
                                item,
                                TagsWithModelsAction(
                                    1,
                                    owner
                                )
                            )
                        )
                    }
                }
            }
            else -> {
                (value as Tag).run {
                    // A tag with a null name throws NullPointerException here instead of starting
                    // a search.
                    owner.onItemClick(SearchQuery(name!!))
                }
            }
        }
    }

}
