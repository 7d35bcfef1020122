/*
 * Handles a tap on an avatar in two stages chosen by kind. Kind 0 expects an Avatar and logs the
 * click, passing a kind-1 copy with the same avatar and fragment. Any other kind expects an
 * AdSession and opens the preview.
 */
package app.privarix.seeall

import app.ads.pool.AdSession
import analytics.Analytics
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.seeall.AvatarSeeAllFragment

class AvatarItemClickHandler(
    private val kind: Int,
    private val avatar: Avatar,
    private val fragment: AvatarSeeAllFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Item clicked: log the event, then continue with kind 1
            0 -> {
                // The cast only checks the type and throws ClassCastException on a mismatch. The
                // stored avatar, not value, is carried forward.
                value as Avatar
                Analytics.logEvent(
                    fragment,
                    "scAvatar_Item_CLICK",
                    handler = AvatarItemClickHandler(1, avatar, fragment),
                )
            }

            else -> {
                value as AdSession
                // A null options argument is passed here, unlike the see-all handler.
                BrasaTraFragment.navigateToAvatar(fragment.navController, avatar, fragment, null)
            }
        }
    }
}
