/*
 * Builds the home tab's list models and handles its clicks, with the work picked by kind. Kind 0
 * fills an EpoxyController with, in order, the tag section, the categories header and section,
 * and, if themes exist, a trending header and theme cells with inline native ads. The sections
 * carry new instances of this class as handlers: kind 1 for tags and kind 2 for categories, while
 * kind 1 passes kinds 3 and 4 to Analytics.logClick. Kind 2 navigates with the tab's own
 * NavController, and kinds 3 and above use the parent fragment's.
 */
package app.privarix.home

import androidx.core.os.bundleOf
import app.ads.pool.AdSession
import app.analytics.Analytics
import app.epoxy.AdConfig
import app.epoxy.CustomLayoutConfig
import app.epoxy.NativeAdModel
import app.items.CallBackgroundItem
import app.params.EventParams
import app.ringtone.CategoryAction
import app.util.AppPreferences
import app.util.LambdaDispatcher
import com.airbnb.epoxy.EpoxyController
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.data.model.Theme
import customize.ui.HeaderModel
import customize.ui.SpanSizeLambda
import home.HomeSectionModel
import home.OpenCategories
import home.OpenSearch
import home.SearchModelBase
import home.SearchQuery

/** Any screen on the shared base: the parent whose NavController the kind-3 and other branches use. */
private typealias BaseFragment = app.epoxy.BaseFragment<*>

/**
 * The type of p1 depends on kind: EpoxyController for 0, SearchModelBase for 1, Category for 2 and
 * AdSession for 3 or more; a value of another type makes the cast throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class HomeModelBuilder(
    private val fragment: HomeTabFragment,
    val kind: Int,
): (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The controller keeps models in the order they are added, so the order of the add
                // calls below is the on-screen order.
                val c = p1 as EpoxyController
                fragment.apply {
                    // Flow values are read once per build, not collected here, so the list
                    // reflects what the flows hold at this moment.
                    val cats = viewModel.tagsFlow.value as List<*>
                    // The kind-1 handler given here casts its argument to SearchModelBase, so this
                    // section's clicks must supply those.
                    val sectionItem =
                 home.HomeSectionModel(
                            items = cats,
                            selectedCategoryAction = HomeModelBuilder(fragment, 1),
                            // The extra byte selects the constructor overload used for search items
                            0.toByte()
                        )
                    // Every model added in kind 0 gets SpanSizeLambda(13) except the
                    // CallBackgroundItem theme cells, which get no override.
                    sectionItem.spanSizeOverride(SpanSizeLambda(13))
                    c.add(sectionItem)

                    // "Category"
                    HeaderModel(
                        title = getString(R.string.home_section_header_title_categories),
                        titleIcon = R.drawable.grid_white,
                        contentDescription = getString(R.string.home_section_header_title_categories),
                        isVerified = null
                    ).apply {
                        spanSizeOverride(SpanSizeLambda(13))
                    }.run {
                        c.add(this)
                    }

                    // Categories, reordered by the saved preference
                    var themesForDisplay = viewModel.categoriesFlow.value as List<Category>

                    // Ids in the saved order come first in that order, and the rest follow in
                    // their original order. Example: categories A,B,C,D with saved order [D,B]
                    // give D,B,A,C. An empty saved order leaves the list as it is. For a
                    // repeated id, indexOf uses its first position.
                    val sortById = AppPreferences.homeSortPref.category
                    if (sortById.isNotEmpty()) {
                        val matchingThemes = themesForDisplay.filter { it.id in sortById }
                        // Both indexes are non-negative because the filter keeps only listed ids,
                        // so subtracting them cannot overflow; sortedWith is stable, so equal keys
                        // keep their list order.
                        val sortedThemes = matchingThemes.sortedWith(Comparator { first, second ->
                            sortById.indexOf(first.id) - sortById.indexOf(second.id)
                        })
                        val otherThemes = themesForDisplay.filter { it.id !in sortById }
                        themesForDisplay = sortedThemes + otherThemes
                    }
                    // The kind-2 handler casts its argument to Category, matching the items of
                    // this section.
                    val sectionthem = HomeSectionModel(
                        items = themesForDisplay, // Use the modified list
                        selectedCategoryAction = HomeModelBuilder(fragment, 2)
                    )
                    sectionthem.spanSizeOverride(SpanSizeLambda(13))
                    c.add(sectionthem)

                    val uiTheme = viewModel.themesFlow.value as List<*>
                    // When themesFlow holds an empty list, the trending header, ads and theme
                    // cells are all skipped.
                    if (uiTheme.isNotEmpty()) {
                        // "Trending"
                        HeaderModel(
                            title = getString(R.string.app_name_themes),
                            titleIcon = R.drawable.icon255x255,
                            titleAction = {},
                            contentDescription = getString(R.string.app_name_themes),
                            isVerified = false,
                        ).apply {
                            spanSizeOverride(SpanSizeLambda(13))
                        }.run {
                            c.add(this)
                        }

                        // Reorder trending themes based on preference
                        val trending = viewModel.themesFlow.value as List<Theme>

                        // Get saved trending theme order from preferences
                        var trendingForDisplay = trending

                        // This uses the same reordering as the categories, with listed ids first in
                        // their saved order.
                        val trendingOrder = AppPreferences.homeSortPref.trending
                        if (trendingOrder.isNotEmpty()) {
                            val matchingThemes = trendingForDisplay.filter { it.id in trendingOrder }
                            val sortedThemes = matchingThemes.sortedWith(Comparator { theme1, theme2 ->
                                trendingOrder.indexOf(theme1.id) - trendingOrder.indexOf(theme2.id)
                            })
                            val otherThemes = trendingForDisplay.filter { it.id !in trendingOrder }
                            trendingForDisplay = sortedThemes + otherThemes
                        }

                        // Ads go before the theme at the same index and use that index: with 100
                        // themes, a small ad precedes item 6 and big ads precede items 45 and 90,
                        // while fewer than 7 themes get no ad. Each theme cell gets a kind-0
                        // ThemeItemAction, so the 0 picks that class's logging branch.
                        trendingForDisplay.forEachIndexed { index, item ->
                            if (index == 6) {
                                NativeAdModel(
                                    key = "scTheme_INLINE_List_Small",
                                    index = index,
                                    layoutconfig = CustomLayoutConfig(
                                        layoutId = R.layout.native_ad_model,
                                        adConfig = AdConfig.DEFAULT,
                                    ),
                                )
                                    .apply {
                                        spanSizeOverride(SpanSizeLambda(13))
                                    }
                                    .addTo(c)
                            }

                            // Show a big inline ad every 45 items
                            else if (index >= 45 && index % 45 == 0) {
                                NativeAdModel(
                                    key = "scTheme_INLINE_List_Big",
                                    index = index,
                                    layoutconfig = CustomLayoutConfig(
                                        layoutId = R.layout.native_ad_big,
                                        adConfig = AdConfig.DEFAULT,
                                    ),
                                )
                                    .apply {
                                        spanSizeOverride(SpanSizeLambda(13))
                                    }
                                    .addTo(c)
                            }

                            // Add the theme item (use digit 0 for intent)
                            c.add(
                                CallBackgroundItem(
                                    item = item,
                                    isNewCall = true,
                                    itemAction = ThemeItemAction(fragment, item, 0)
                                )
                            )
                        }
                    }
                }
            }
            1 -> {
                val m = p1 as SearchModelBase
                fragment.apply {
                    // The when has no else, so any other SearchModelBase subtype does nothing.
                    when (m) {
                        is SearchQuery -> {
                            Analytics.logEvent(
                                "scTheme_Home_TagSuggest_CLICK",
                                EventParams(m, 7),
                                LambdaDispatcher(17, fragment, m)
                            )
                        }

                        is OpenCategories -> {
                            // OpenCategories passes a kind-3 handler, whose branch opens
                            // languageGroupFragment.
                            Analytics.logClick("scTheme_Home_Avatar_CLICK", null,  HomeModelBuilder(fragment , 3) )
                        }

                        is OpenSearch -> {
                            // OpenSearch passes a kind-4 handler; 4 reaches the else branch, which
                            // opens allCollectionsFragment.
                            Analytics.logClick("scTheme_Home_BtnCall_CLICK", null,   HomeModelBuilder(fragment , 4))
                        }
                    }
                }
            }
            2 -> {
                val selectedCategory = p1 as Category
                fragment.apply {
                    // The click is logged before navigation, so it is recorded even when
                    // navController is null and nothing opens.
                    Analytics.logClick("scTheme_Home_Category_CLICK" ,
                        CategoryAction(selectedCategory, 2)
                    )
                    navController?.let {
                        // The Category travels in the Bundle under KEY_CATEGORY, so it must be a
                        // type bundleOf accepts, or bundleOf throws IllegalArgumentException.
                        it.navigate(
                            R.id.fragment_search_category,
                            bundleOf("KEY_CATEGORY" to selectedCategory),
                            null
                        )
                    }
                }
            }
            3 -> {
                val s = p1 as AdSession
                fragment.apply {
                    // This is called from a Fragment, so need to search up the parent hierarchy
                    (parentFragment as? BaseFragment)?.navController?.let {
                        // Without a BaseFragment parent or a NavController, this kind does
                        // nothing.
                        it.navigate(
                            R.id.languageGroupFragment,
                            null,
                            null
                        )
                    }
                }
            }
            else -> {
                // Every kind not matched above lands here, including the 4 built in kind 1.
                val s = p1 as AdSession
                fragment.apply {
                    // This is called from a Fragment, so need to search up the parent hierarchy
                    (parentFragment as? BaseFragment)?.navController?.let {
                        it.navigate(
                            R.id.allCollectionsFragment,
                            null,
                            null
                        )
                    }
                }
            }
        }
        // Unit fills the (Any?) -> Any signature; callers get no useful result.
        return Unit
    }

}
