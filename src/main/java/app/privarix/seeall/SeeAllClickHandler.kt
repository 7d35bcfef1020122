/*
 * Acts on callbacks from the avatar see-all screen, selected by kind. Kind 0 expects an AdSession
 * and triggers the fragment's back press. Any other kind expects a String and opens the avatar
 * preview with fixed options.
 */
package app.privarix.seeall

import app.ads.pool.AdSession
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.seeall.AvatarSeeAllFragment
import app.navigation.BrasaTraOptions

class SeeAllClickHandler(
    private val fragment: AvatarSeeAllFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as AdSession
                fragment.dispatchBackPress()
            }

            else -> {
                // Preview an avatar that is not part of the list, built from the given string
                value as String
                BrasaTraFragment.navigateToAvatar(
                    fragment.navController,
                    Avatar(-1, value),
                    fragment,
                    BrasaTraOptions(true, false, 2131362645, true, false, -1, -1, -1, -1),
                )
            }
        }
    }
}
