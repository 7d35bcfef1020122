/*
 * Runs CategoryClickHandler while the fragment is resumed; the run is cancelled when the fragment
 * leaves RESUMED and restarted when it returns.
 */
package app.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryWithSelectBackgroundFragment

class ResumedBackgroundLauncher(private val fragment: ThemeCategoryWithSelectBackgroundFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CategoryClickHandler(fragment).run(this)
        }
    }
}
