/*
 * Runs a PreviewInitBlock, built with a null second argument, each time the fragment reaches
 * RESUMED; repeatOnLifecycle cancels it when the fragment drops below RESUMED.
 */
package app.brasatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class PreviewInitCoroutine(
    private val fragment: BrasaTraFragment,
) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, PreviewInitBlock(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
