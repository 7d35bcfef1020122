/*
 * Collects the view model's playingState and hands each Boolean to a PlaybackIconCoroutine,
 * cancelling the previous run when a newer value arrives.
 */
package app.brasatra

import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.flow.collectLatest

class ButtonStateJob(private val fragment: BrasaTraFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.playingState.collectLatest(PlaybackIconCoroutine(fragment, null) as suspend (Boolean) -> Unit)
    }
}
