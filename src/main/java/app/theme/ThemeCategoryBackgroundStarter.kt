/*
 * Runs collectBackgroundUpdates only while the fragment is resumed, restarting it on each resume;
 * start suspends until destroyed.
 */
package app.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryFragment

class ThemeCategoryBackgroundStarter(private val fragment: ThemeCategoryFragment) {
    suspend fun start() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.collectBackgroundUpdates()
        }
    }
}
