/*
 * Two-stage click handler for category items. Kind 0 picks an event name by premium status and
 * hands a kind 1 listener with the button-cleared copy to showInterstitialAd; kind 1 opens the
 * background preview.
 */
package app.theme

import app.ads.pool.AdSession
import app.ads.showInterstitialAd
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryFragment

class ThemeCategoryClickListener(
    private val fragment: ThemeCategoryFragment,
    private val theme: Theme,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Theme
                // The button is cleared before tracking, so the event and preview carry no
                // button.
                val item = theme.copy(button = null)
                // E.g. a premium item passes scTheme_VIP_Item_CLICK, every other item
                // scTheme_Live_Item_CLICK.
                fragment.showInterstitialAd(
                    if (item.isPremium) "scTheme_VIP_Item_CLICK" else "scTheme_Live_Item_CLICK",
                    item.track(),
                    ThemeCategoryClickListener(fragment, item, 1)
                )
            }
            else -> {
                p1 as AdSession
                // The category is replaced with categoryArg, so the preview gets the current
                // page's category, whatever the theme carried.
                BrasaTraFragment.navigateToBackground(
                    fragment.navController,
                    theme.copy(category = fragment.categoryArg),
                    fragment,
                    null
                )
            }
        }
    }
}
