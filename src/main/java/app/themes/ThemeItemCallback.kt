/*
 * Handles a theme tap in two stages. Any index other than 0 shows an interstitial ad and hands
 * over a new index-0 callback for the same theme, and that callback opens the theme's background
 * preview.
 */
package app.themes

import androidx.navigation.NavOptions
import app.ads.pool.AdSession
import app.ads.showInterstitialAd
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

class ThemeItemCallback(
    val fragment: ThemeListFragment,
    val theme: Theme,
    val index: Int
): (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when {
            index == 0 -> {
                obj as AdSession
                // Popping up to and including categoryNavigation removes the category screen, so
                // back from the preview skips it.
                BrasaTraFragment.navigateToBackground(
                    fragment.navController,
                    theme,
                    fragment,
                    NavOptions.Builder().setPopUpTo(R.id.categoryNavigation, true).build()
                )
            }
            else -> {
                obj as Theme
                fragment.showInterstitialAd("scCategory_Item_CLICK", theme.track(), ThemeItemCallback(fragment, theme, 0))
            }
        }
    }
}
