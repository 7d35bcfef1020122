/*
 * Turns a generic one-argument callback into navigation for the language screen, with kind
 * choosing the branch. Kind 0 navigates up. Any other kind treats its argument as a Throwable. In
 * that case it goes to the custom description screen and pops the ringtone preview when opened
 * from preview, otherwise it navigates up.
 */
package app.language

import androidx.navigation.NavOptions
import com.norletor.privarix.R
import com.norletor.privarix.presentation.fragment.language.LanguageFragment
import app.ads.pool.AdSession

class LanguageFragmentCallback(
    private val fragment: LanguageFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            // Ad finished: leave the screen
            0 -> {
                // Throws ClassCastException unless obj is an AdSession; the session is otherwise
                // unused.
                val adSession = obj as AdSession
                fragment.navController?.navigateUp()
            }

            // Failure: continue the flow without the ad
            else -> {
                val throwable = obj as Throwable
                if (fragment.arg_isFromPreview == true) {
                    fragment.navController?.navigate(
                        R.id.action_languageFragment_to_customDescriptionFragment,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.ringtonePreviewFragment, true).build()
                    )
                } else {
                    fragment.navController?.navigateUp()
                }
            }
        }
        return Unit
    }
}
