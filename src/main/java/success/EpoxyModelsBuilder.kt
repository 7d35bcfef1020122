/*
 * One class serves as several unrelated callbacks. An integer code picks the branch, and the two
 * untyped fields are cast to whatever that branch needs, so a mismatched code and argument pairing
 * fails with ClassCastException only when invoked. Some branches handle a click or an ad session
 * by calling into a fragment. Others receive an EpoxyController and fill it with theme items,
 * mixing in inline native ad models at fixed positions. Branch 5 gives each item a new instance of
 * this same class with code 6, so the click comes back here and is routed to the list fragment.
 */
package success

import app.dialer.ActionInvoker
import app.ads.pool.AdSession
import category.CategorySpanSizeLambda
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.success.SuccessFragment
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryFragment
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryWithSelectBackgroundFragment
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment
import customize.ui.SpanSizeLambda
import app.items.CallBackgroundItem
import app.items.SelectBackgroundItem
import app.epoxy.AdConfig
import app.epoxy.CustomLayoutConfig
import app.epoxy.NativeAdModel
import app.themes.ThemeItemCallback
import app.theme.BaseThemeListFragment
import app.theme.PopularThemesModel
import app.theme.ThemeBackgroundClickListener
import app.theme.ThemeCategoryClickListener
import timber.log.Timber
import app.util.AppPreferences
import ui.openLink
import ui.trueIndex

// overlay selects which of the callbacks this instance implements
@Suppress("UNCHECKED_CAST")
class EpoxyModelsBuilder(
    val overlay: Int,
    val controlling: Any?,
    val controller: Any?
): (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when(overlay) {
            0 -> {
                // Here input is the ad session, handed to openTheme together with the theme held
                // in controller.
                SuccessFragment.openTheme(
                    controlling as SuccessFragment,
                    controller as Theme,
                    input as AdSession
                )
            }
            1 -> {
                // controller holds the link string, and the 6 is passed to openLink unchanged.
                openLink(controlling as SuccessFragment, controller as String, 6)
            }
            // Does nothing when the carousel has no click listener, per the onThemeClick extension
            // below.
            2 -> {
                (controlling as PopularThemesModel).onThemeClick.invoke(controller as Theme)
            }
            // From here on, input is the EpoxyController to fill, in branches 3, 4, 5 and the
            // fallback.
            3 -> {
                val epoxyController = input as EpoxyController
                // A cast to List<Theme> checks only that the value is a List; each element's type
                // is checked only when that theme is used.
                val themeList = controlling as List<Theme>
                val fragment = controller as ThemeCategoryFragment
                // Adds one background item per theme, each with its own category click listener,
                // and no ads in this branch.
                themeList.forEachIndexed { _, theme ->
                    epoxyController.add(
                        CallBackgroundItem(theme, true, ThemeCategoryClickListener(fragment, theme, 0))
                    )
                }
            }
            4 -> { // a SELECT_BACKGROUND view at top
                val epoxyController = input as EpoxyController
                val themeList = controlling as List<Theme>
                val fragment = controller as ThemeCategoryWithSelectBackgroundFragment
                // The item's callback is the invoke reference of an ActionInvoker built with code
                // 17.
                epoxyController.add(
                    SelectBackgroundItem(
                        ActionInvoker(fragment, 17)::invoke
                    )
                )
                // Each ad goes in before the theme at the same index, so no theme is replaced.
                // With 100 themes, ads precede indexes 5, 44 and 88.
                themeList.forEachIndexed { index, theme ->
                    if (index == 5) {
                        val adModel: EpoxyModel<*> = NativeAdModel(
                            "scBackground_INLINE_List",
                            index,
                            CustomLayoutConfig(2131558527, AdConfig.DEFAULT)
                        )
                        // The span size is overridden before the model reaches the controller.
                        adModel.spanSizeOverride(SpanSizeLambda(9))
                        epoxyController.add(adModel)
                    } else if (index >= 44 && index % 44 == 0) {
                        // The index >= 44 check keeps index 0, which is also divisible by 44, from
                        // getting a second kind of ad.
                        val adModel: EpoxyModel<*> = NativeAdModel(
                            "scBackground_INLINE_List",
                            index,
                            CustomLayoutConfig(2131558524, AdConfig.DEFAULT)
                        )
                        adModel.spanSizeOverride(SpanSizeLambda(9))
                        epoxyController.add(adModel)
                    }
                    // A theme item is added at every index, including those that got an ad, so all
                    // themes appear.
                    epoxyController.add(
                        CallBackgroundItem(theme, true, ThemeBackgroundClickListener(
                            fragment, theme, 0
                        ))
                    )
                }
            }
            5 -> {
                val epoxyController = input as EpoxyController
                val paddedView = controlling as BaseThemeListFragment<*>
                val towardPeriod = controller as List<Theme>
                // The header and footer are added whether or not the list is empty.
                paddedView.addHeader(epoxyController)
                if (towardPeriod.isEmpty()) {

                    // An empty list shows placeholder models instead of theme items.
                    paddedView.addEmptyState(epoxyController)

                } else {
                    // Each item's click handler is a new EpoxyModelsBuilder with code 6, carrying
                    // the fragment and that item's theme.
                    towardPeriod.forEachIndexed { itemIndex, theme ->
                        epoxyController.add(
                            CallBackgroundItem(
                                theme,
                                false,
                                EpoxyModelsBuilder(
                                    6, paddedView, theme
                                )
                            )
                        )
                        // position comes from trueIndex, and every check below uses it rather than
                        // itemIndex.
                        val position = trueIndex(itemIndex)
                        Timber.tag("WallpaperIndex").d("true index of $itemIndex is ${trueIndex(itemIndex)}")
                        val columns = AppPreferences.columnCount
                        Timber.tag("WallpaperIndex").d("isEndofSpan ${position % columns == columns - 1}")
                        Timber.tag("WallpaperIndex").d("Row index of $itemIndex is ${position / AppPreferences.columnCount}")
                        val spanCount = AppPreferences.columnCount
                        // True when position is the last column of its row. With 3 columns,
                        // positions 2, 5 and 8 qualify.
                        if (position % spanCount == spanCount - 1) {
                            AppPreferences.columnCount
                            val adRowInterval = AppPreferences.adRowInterval
                            // Skips row 0 and matches rows whose one-based number is a multiple of
                            // adRowInterval. With 3 columns and an interval of 2, position 5 is
                            // row 1, and (1 + 1) % 2 == 0.
                            if (position / AppPreferences.columnCount > 0 &&
                                (position / AppPreferences.columnCount + 1) % adRowInterval == 0
                            ) {
                                Timber.d("draw Ad in row ${position / AppPreferences.columnCount} after wallpaper $position")
                            }
                        }
                    }
                }
                paddedView.addFooter(epoxyController)
            }
            // This is the click target built in branch 5: controlling is the list fragment and
            // controller is the clicked theme.
            6 -> {
                (controlling as BaseThemeListFragment<*>).onThemeClick(controller as Theme)
            }
            else -> {
                // Follows the same pattern as branch 4, but ads go at index 6 and at every
                // multiple of 45 from 45 on, and no select item comes first.
                val epoxyController = input as EpoxyController
                (controlling as List<Theme>).forEachIndexed { index, theme ->
                    if (index == 6) {
                        // Index 6 uses the small inline placement name, while later ads use the
                        // big one.
                        val adModel: EpoxyModel<*> = NativeAdModel(
                            "scCategory_INLINE_List_Small",
                            index,
                            CustomLayoutConfig(2131558526, AdConfig.DEFAULT)
                        )
                        // Ads here use CategorySpanSizeLambda rather than the SpanSizeLambda of
                        // branch 4.
                        adModel.spanSizeOverride(CategorySpanSizeLambda(13))
                        epoxyController.add(adModel)
                    } else if (index >= 45 && index % 45 == 0) {
                        val adModel: EpoxyModel<*> = NativeAdModel(
                            "scCategory_INLINE_List_Big",
                            index,
                            CustomLayoutConfig(2131558524, AdConfig.DEFAULT)
                        )
                        adModel.spanSizeOverride(CategorySpanSizeLambda(13))
                        epoxyController.add(adModel)
                    }
                    // controller is cast once per theme, so an empty list never casts it, and a
                    // wrong type fails at the first theme.
                    epoxyController.add(
                        CallBackgroundItem(
                            theme,
                            true,
                            ThemeItemCallback(controller as ThemeListFragment, theme, 1)
                        )
                    )
                }
            }
        }
    }

}

/** The list's own header models (BaseThemeListFragment's addHeaderModels). */
private fun BaseThemeListFragment<*>.addHeader(controller: EpoxyController) = addHeaderModels(controller)

/** What an empty list shows: the placeholder themes (BaseThemeListFragment's addPlaceholders). */
private fun BaseThemeListFragment<*>.addEmptyState(controller: EpoxyController) = addPlaceholders(controller)

/** The list's own footer models (BaseThemeListFragment's addFooterModels). */
private fun BaseThemeListFragment<*>.addFooter(controller: EpoxyController) = addFooterModels(controller)

/** The carousel's theme click: its click listener, if it has one. */
private val PopularThemesModel.onThemeClick: (Theme) -> Unit get() = { clickListener?.invoke(it) }
