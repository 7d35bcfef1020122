/*
 * Runs a new PreviewStateBlock for the binding and fragment each time the fragment is RESUMED,
 * cancelling it when the fragment pauses.
 */
package app.brasatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.BrasaTraBinding
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class PreviewStateCollector(
    private val model: BrasaTraBinding,
    private val fragment: BrasaTraFragment,
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            PreviewStateBlock(model, fragment).run()
        }
    }
}
