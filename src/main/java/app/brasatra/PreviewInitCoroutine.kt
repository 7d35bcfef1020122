package app.brasatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class PreviewInitCoroutine(
    private val fragment: BrasaTraFragment,
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // A fresh init block runs on every resume and is cancelled on pause.
            PreviewInitBlock(fragment).run()
        }
    }
}
