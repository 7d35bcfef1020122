/*
 * While the fragment is at least RESUMED, runs a StateRefreshCoroutine; repeatOnLifecycle cancels
 * it on pause and starts a fresh one on each resume.
 */
package app.brasatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.CoroutineScope

class ResumeAdapterLauncher(private val fragment: BrasaTraFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, StateRefreshCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
