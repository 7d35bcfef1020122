/*
 * Keeps ThemeListStateCollector running while the fragment is resumed and restarts it after each
 * pause.
 */
package app.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ThemeListResumedLauncher(private val fragment: BaseThemeListFragment<*>) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ThemeListStateCollector(fragment).run()
        }
    }
}
