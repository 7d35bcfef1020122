/*
 * Restarts ResumeStateCombineJob with the given binding each time the fragment reaches RESUMED and
 * cancels it below that state; invoke suspends until the lifecycle is destroyed.
 */
package app.brasatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.BrasaTraBinding
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class ResumeCombineLauncher(
    private val binding: BrasaTraBinding,
    private val fragment: BrasaTraFragment
) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumeStateCombineJob(binding, fragment)()
        }
    }
}
