/*
 * Handles taps on a trending theme cell by kind. Kind 0 logs the tap through Analytics.itemAction
 * using a copy of the theme with its seventh property set to null, and gives it a kind-1 instance
 * built on that copy; any other kind opens the background preview for its stored theme.
 */
package app.privarix.home

import app.ads.pool.AdSession
import app.analytics.Analytics
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class ThemeItemAction(
    val fragment: HomeTabFragment,
    val theme: Theme,
   val kind : Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind){

            0 -> {
                val clicked = p1 as Theme
                // Copy of the item with its seventh property reset to null
                theme.copy(
                    theme.component1(), theme.component2(), theme.component3(),
                    theme.component4(), theme.component5(), theme.component6(),
                    null, theme.component8(), theme.component9()
                ).run {
                Analytics.itemAction (
                    fragment = fragment,
                    analyticsEventName = "scTheme_Home_Item_CLICK",
                    itemPayload = track() ,
                    itemAction = ThemeItemAction(fragment, this, 1 )
                )

            }
            }
            else-> {
                val p = p1 as AdSession
                // For the kind-1 instance made above, theme is the cleared copy, not the original.
                BrasaTraFragment.navigateToBackground(fragment.navController, theme, fragment, null)
            }

        }

        return Unit
    }


}
