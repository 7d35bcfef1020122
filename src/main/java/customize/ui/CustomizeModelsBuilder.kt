/*
 * Fills an EpoxyController with one section built from the list passed as value: index 0 gives
 * avatars, 1 gives call buttons and any other index gives backgrounds. Each section opens with a
 * header whose see-all click is a CustomizeSeeAllAction, and each item click is a
 * CustomizeClickAction, so the index numbers here must stay in step with both classes. Avatars and
 * buttons go into a carousel, while backgrounds are added one by one and end with a native ad and
 * a see-all item.
 */
package customize.ui

import app.epoxy.AdConfig
import app.epoxy.CustomLayoutConfig
import app.epoxy.NativeAdModel
import app.items.AvatarItem
import app.items.AvatarSelectImageItem
import app.items.ButtonItem
import app.items.CallBackgroundItem
import app.items.SeeAllItem
import app.items.SelectBackgroundItem
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import customize.ui.carouselPadding as h_2
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.customize.CustomizeFragment

// Adds the avatar (0), call button (1) or background (other) section to the controller.
class CustomizeModelsBuilder(
    val fragment: CustomizeFragment,
    val withModels: EpoxyController,
    val index: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // value must be a List or this throws; the element casts below are unchecked, so a wrong
        // element type fails only where an item is used.
        val list = value as List<*>
        when (index) {
            0 -> {
                val avatars = list as List<Avatar>
                val header = SectionHeaderItem(
                    fragment.getString(2132017199),
                    2131231278,
                    "avatar",
                    CustomizeSeeAllAction(fragment, 4),
                    8
                )
                header.spanSizeOverride(CustomizeSpanSizeOverride(0))
                withModels.add(header)
                val carousel = CarouselModel_()
                carousel.spanSizeOverride(CustomizeSpanSizeOverride(0))
                carousel.padding(h_2(12))
                carousel.id("carousel_avatar")
                carousel.numViewsToShowOnScreen(5.0f)
                // The pick-image tile always comes first, followed by one AvatarItem per avatar in
                // order; three avatars give four models, and an empty list still leaves the tile.
                val models = listOf(
                    AvatarSelectImageItem(CustomizeSeeAllAction(fragment, 5)),
                    *avatars.map { avatar -> AvatarItem(avatar, CustomizeClickAction(fragment, 0)) }.toTypedArray()
                )
                carousel.models(models)
                withModels.add(carousel)
            }

            1 -> {
                val buttons = list as List<Button>
                val header = SectionHeaderItem(
                    fragment.getString(2132017208),
                    2131231279,
                    "button",
                    CustomizeSeeAllAction(fragment, 3),
                    8
                )
                header.spanSizeOverride(CustomizeSpanSizeOverride(0))
                withModels.add(header)
                val carousel = CarouselModel_()
                carousel.spanSizeOverride(CustomizeSpanSizeOverride(0))
                carousel.padding(h_2(8))
                carousel.id("carousel_button")
                // A fractional count sizes items so two fit fully and a sliver of the third shows.
                carousel.numViewsToShowOnScreen(2.025f)
                val models = buttons.map { button ->
                    ButtonItem(button, false, false, CustomizeClickAction(fragment, 11))
                }
                carousel.models(models)
                withModels.add(carousel)
            }

            else -> {
                val themes = list as List<Theme>
                val header = SectionHeaderItem(
                    fragment.getString(2132017200),
                    2131231277,
                    "background",
                    CustomizeSeeAllAction(fragment, 0),
                    8
                )
                header.spanSizeOverride(CustomizeSpanSizeOverride(0))
                withModels.add(header)
                // Unlike the other sections, themes are added straight to the controller rather
                // than inside a carousel: the select tile first, then one CallBackgroundItem per
                // theme in list order.
                withModels.add(SelectBackgroundItem(CustomizeSeeAllAction(fragment, 1)))
                themes.forEachIndexed { _, theme ->
                    withModels.add(CallBackgroundItem(theme, true, CustomizeClickAction(fragment, 1)))
                }
                // The ad and the closing see-all item are added even when the theme list is empty.
                val nativeAd = NativeAdModel(
                    "scCustom_ThemItem_INLINE_Bottom",
                    30,
                    CustomLayoutConfig(2131558522, AdConfig.DEFAULT)
                )
                nativeAd.spanSizeOverride(CustomizeSpanSizeOverride(0))
                withModels.add(nativeAd)
                val end = SeeAllItem(CustomizeSeeAllAction(fragment, 2))
                end.spanSizeOverride(CustomizeSpanSizeOverride(0))
                withModels.add(end)
            }
        }
    }
}
