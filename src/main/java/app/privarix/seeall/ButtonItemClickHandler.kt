/*
 * Handles a tap on a button item in two stages chosen by kind. Kind 0 expects a Button and logs
 * the click, passing a kind-1 copy of this handler. Any other kind expects an AdSession and opens
 * the button preview.
 */
package app.privarix.seeall

import app.ads.pool.AdSession
import analytics.Analytics
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.seeall.ButtonSeeAllFragment

class ButtonItemClickHandler(
    private val kind: Int,
    private val button: Button,
    private val fragment: ButtonSeeAllFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Item clicked: log the event, then continue with kind 1
            0 -> {
                // The cast only validates the type and throws ClassCastException on a mismatch.
                // The stored button is what gets logged.
                value as Button
                Analytics.logEvent(
                    fragment,
                    "scBtnCall_Item_CLICK",
                    handler = ButtonItemClickHandler(1, button, fragment),
                )
            }

            else -> {
                value as AdSession
                BrasaTraFragment.navigateToButton(fragment.navController, button, fragment)
            }
        }
    }
}
