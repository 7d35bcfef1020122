/*
 * Combines the preview view model's state with callThemeState through a CallStateCombiner and
 * passes each combined value to a ListUpdateCoroutine. Once both flows have emitted, a change in
 * either one yields a new value, and collectLatest cancels any unfinished update.
 */
package app.brasatra

import app.binding.BrasaTraBinding
import app.common.CallStateCombiner
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class ResumeStateCombineJob(
    private val binding: BrasaTraBinding,
    private val fragment: BrasaTraFragment
) {

    suspend operator fun invoke() {
        val viewModel = fragment.previewViewModel
        viewModel.state.combine(fragment.viewModel.callThemeState, CallStateCombiner(3, null, 1)).collectLatest(
            ListUpdateCoroutine(null, binding, fragment) as suspend (Any?) -> Unit
        )
    }
}
