/*
 * Two-stage click handler for a background item. Kind 0 handles the tap and builds a kind 1
 * listener holding the button-cleared copy, passing it to showInterstitialAd. Kind 1 then opens
 * the background preview with that copy.
 */
package app.theme

import app.ads.pool.AdSession
import app.ads.showInterstitialAd
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryWithSelectBackgroundFragment

class ThemeBackgroundClickListener(
    private val fragment: ThemeCategoryWithSelectBackgroundFragment,
    private val theme: Theme,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the argument; a non-Theme throws ClassCastException, and
                // the constructor's theme is used, not p1.
                p1 as Theme
                // The button is cleared before tracking and before the preview.
                val item = theme.copy(button = null)
                fragment.showInterstitialAd(
                    "scBackground_Item_CLICK",
                    item.track(),
                    ThemeBackgroundClickListener(fragment, item, 1)
                )
            }
            else -> {
                // Any non-zero kind lands here and expects an AdSession.
                p1 as AdSession
                BrasaTraFragment.navigateToBackground(fragment.navController, theme, fragment, null)
            }
        }
    }
}
