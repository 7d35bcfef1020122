/*
 * Builds the category collection list for an Epoxy recycler view and handles taps on its items.
 * Action 0 turns the view model's current categories into item models with native ad slots mixed
 * in; any other action logs the tapped category and navigates to it.
 */
package app.privarix.home

import analytics.Analytics
import app.epoxy.CustomLayoutConfig
import app.epoxy.NativeAdModel
import app.ringtone.CategoryAction
import app.themes.CategoryNavigator
import com.airbnb.epoxy.EpoxyController
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Category
import customize.ui.SpanSizeLambda
import home.CollectionCategoryModel

/**
 * The action fixes the argument's type: CategoryListFragment passes an EpoxyController with action
 * 0, and each item model gets a builder with action 1 for clicks.
 */
class CategoryListBuilder(val fragment: CategoryListFragment, val action: Int) :
    (Any) -> Unit {


    override fun invoke(value: Any) {
        when (action) {

            0 ->  {
                val withModels = value as EpoxyController
                val themes = fragment.viewModel.categoriesFlow.value as List<*>
                val itemsWithAds = ArrayList<Any?>()
                var count = 0
                val iterator = themes.iterator()
                // An ad slot (null) follows the 3rd item of every ten
                while (iterator.hasNext()) {
                    count++
                    val theme = iterator.next() as Category
                    itemsWithAds.add(theme)
                    // For 14 categories count hits 3 and 13, giving 16 entries with nulls at
                    // positions 3 and 14.
                    if (count % 10 == 3) {
                        itemsWithAds.add(null)
                    }
                }
                val indexedItems = itemsWithAds as Iterable<*>
                var index = 0
                for (item in indexedItems) {
                    val currentIndex = index + 1
                    if (item is Category) {
                        val collectionModel = CollectionCategoryModel(item, CategoryListBuilder(fragment, 1)).spanSizeOverride(
                            SpanSizeLambda(13)
                        )
                        withModels.add(collectionModel)
                    } else {
                        // index is the entry's position in the mixed list, so those two ads
                        // receive 3 and 14.
                        val adPlaceholder = NativeAdModel("scTheme_Collection_INLINE_List", index, CustomLayoutConfig(R.layout.item_native_ads_small, null)).spanSizeOverride(
                            SpanSizeLambda(13)
                        )
                        adPlaceholder.addTo(withModels)
                    }
                    index = currentIndex
                }
            }

            else ->  {
                // Any value that is not a Category throws here.
                val category = value as Category
                Analytics.logEvent("scTheme_Collection_Item_CLICK", CategoryAction(category, 1))

                CategoryNavigator.navigateToCategory(fragment, category)
            }
        }
    }
}
