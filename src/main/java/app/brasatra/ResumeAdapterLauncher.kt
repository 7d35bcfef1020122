package app.brasatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class ResumeAdapterLauncher(private val fragment: BrasaTraFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // StateRefreshCoroutine is started anew on each resume and cancelled on pause.
            StateRefreshCoroutine(fragment).invoke()
        }
    }
}
