/*
 * Runs MyThemeLoadCollector whenever the fragment is resumed; repeatOnLifecycle cancels it on
 * leaving RESUMED and restarts it on return.
 */
package app.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment

class MyThemeResumedLauncher(private val fragment: MyThemeFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            MyThemeLoadCollector(fragment).run(this)
        }
    }
}
