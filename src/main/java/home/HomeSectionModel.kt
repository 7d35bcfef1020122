/*
 * Builds one home screen Epoxy item that hosts a nested list. Variant 0 is a category strip, and
 * any other variant is a search section with tags plus search and categories buttons. The variant
 * keeps the id, layout, binder and binding cast matched. Binding gives the nested list a callback
 * object that adds child models from items. Every child or button click ends in onItemClick, which
 * forwards the value to the action passed to a secondary constructor and discards that action's
 * result.
 */
package home

import com.norletor.privarix.R
import com.norletor.privarix.databinding.ItemHomeCategoriesBinding
import com.norletor.privarix.databinding.ItemHomeSearchBinding
import app.epoxy.PaddedBindingModel
import android.view.View
import androidx.viewbinding.ViewBinding

// variant 0 holds categories, any other value holds search tags
class HomeSectionModel(
    val variant: Int,
    val items: List<*>,
    val onItemClick: (Any) -> Unit
) : PaddedBindingModel() {

    /** The search section (tags, search and categories buttons); the byte only tells this form apart. */
    constructor(items: List<*>, selectedCategoryAction: (Any) -> Any?, searchForm: Byte) :
        this(1, items, { selectedCategoryAction(it) })

    /** The category strip. */
    constructor(items: List<*>, selectedCategoryAction: (Any) -> Any?) :
        this(0, items, { selectedCategoryAction(it) })

    init {
        if (variant == 0) {
            // The strip id follows the hash of the list's contents. The search id uses only the
            // list's size, so three tags give item_home_search_3.
            id("item_home_categories_${items.hashCode()}")
        } else {
            id("item_home_search_${items.size}")
        }
    }

    override fun bind(binding: ViewBinding) {
        when (variant) {
            0 -> {
                binding as ItemHomeCategoriesBinding
                // withModels runs the kind 0 HomeCategoriesAction against the nested controller,
                // which adds the child models from items.
                binding.categoryList.withModels(HomeCategoriesAction(0, this))
            }
            else -> {
                binding as ItemHomeSearchBinding
                // Both buttons share one listener class, and the kind tells them apart: 0 opens
                // search and 1 opens categories.
                binding.searchButton.setOnClickListener(HomeSectionClickListener(0, this))
                binding.tagList.withModels(TagsWithModelsAction(0, this))
                binding.categoriesButton.setOnClickListener(HomeSectionClickListener(1, this))
            }
        }
    }

    override val bindMethod: (View) -> ViewBinding get() = when (variant) {
        0 -> HomeCategoriesBinder.bindHomeCategories
        else -> HomeSearchBinder.bindHomeSearch
    }

    override fun getDefaultLayout(): Int = when (variant) {
        0 -> R.layout.item_home_categories
        else -> R.layout.item_home_search
    }

}
