/*
 * Builds the Epoxy models for one list position on either the avatar or the button see-all screen.
 * The public constructors fix kind at 0 for avatars or 1 for buttons. invoke adds the item model
 * and, at selected positions, a native ad, and wires each item to its two-stage click handler.
 */
package app.privarix.seeall

import app.epoxy.AdConfig
import app.epoxy.CustomLayoutConfig
import app.epoxy.NativeAdModel
import com.airbnb.epoxy.EpoxyController
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.presentation.fragment.seeall.AvatarSeeAllFragment
import com.norletor.privarix.presentation.fragment.seeall.ButtonSeeAllFragment
import customize.ui.SpanSizeLambda
import app.dialer.ActionInvoker
import app.items.AvatarItem
import app.items.AvatarSelectImageItem
import app.items.ButtonFullItem
import java.io.Serializable

/**
 * kind is set only by the secondary constructors, which keeps data and fragment matched to the
 * casts in invoke.
 */
class SeeAllModelBuilder private constructor(
    private val kind: Int,
    private val position: Int,
    private val data: Serializable,
    private val fragment: SeeAllFragment<*>,
) : (EpoxyController) -> Unit {
    constructor(position: Int, avatar: Avatar, fragment: AvatarSeeAllFragment) : this(0, position, avatar, fragment)
    constructor(position: Int, button: Button, fragment: ButtonSeeAllFragment) : this(1, position, button, fragment)

    override fun invoke(collector: EpoxyController) {
        when (kind) {
            0 -> {
                val avatar = data as Avatar
                val avatarFragment = fragment as AvatarSeeAllFragment
                // The image-selection item is added only before the avatar at index 0, so it
                // always leads the grid.
                if (position == 0) {
                    collector.add(AvatarSelectImageItem(ActionInvoker(avatarFragment, 15)))
                }
                // Inline ad at position 5, then every 45 positions with another layout
                if (position == 5) {
                    NativeAdModel(
                        "scAvatar_INLINE_List",
                        position,
                        CustomLayoutConfig(R.layout.ad_list_avatar_contact, AdConfig.DEFAULT),
                    ).spanSizeOverride(SpanSizeLambda(13)).also { collector.add(it) }
                } else if (position % 45 == 5) {
                    NativeAdModel(
                        "scAvatar_INLINE_List",
                        position,
                        CustomLayoutConfig(R.layout.ad_list_avatar_history, AdConfig.DEFAULT),
                    ).spanSizeOverride(SpanSizeLambda(13)).also { collector.add(it) }
                }
                collector.add(AvatarItem(avatar, AvatarItemClickHandler(0, avatar, avatarFragment)))
            }

            else -> {
                val button = data as Button
                val buttonFragment = fragment as ButtonSeeAllFragment
                // Here the item is added before any ad, so ads follow the button.
                collector.add(ButtonFullItem(button, ButtonItemClickHandler(0, button, buttonFragment)))
                // Inline ad at position 3, then every 30 positions with another layout
                if (position == 3) {
                    NativeAdModel(
                        "scBtnCall_INLINE_List",
                        position,
                        CustomLayoutConfig(R.layout.ad_list_avatar_contact, AdConfig.DEFAULT),
                    ).spanSizeOverride(ButtonSpanSizeLambda(0)).also { collector.add(it) }
                } else if (position % 30 == 3) {
                    NativeAdModel(
                        "scBtnCall_INLINE_List",
                        position,
                        CustomLayoutConfig(R.layout.ad_list_avatar_history, AdConfig.DEFAULT),
                    ).spanSizeOverride(ButtonSpanSizeLambda(0)).also { collector.add(it) }
                }
            }
        }
    }
}
