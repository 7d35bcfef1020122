/*
 * Restarts collection of the fragment's loading-state effects each time it reaches RESUMED, and
 * cancels it when the fragment drops below RESUMED.
 */
package alrobex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.preview.fullscreen.CallFullscreenPreviewFragment

class LifecycleCollector(
    private val fragment: CallFullscreenPreviewFragment,
) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            PreviewStateCollector(fragment).collect()
        }
    }
}
