/*
 * Collects loading-state events only while the fragment is resumed; collection is cancelled on
 * pause and started again from scratch on resume.
 */
package app.brasatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class ResumeNavigationLauncher(private val fragment: BrasaTraFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumeNavigationCollector(fragment)()
        }
    }
}
