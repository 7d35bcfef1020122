/*
 * Applies each callThemeState value through a new ThemeUpdateJob; because it is a state flow,
 * every new collection first applies the current value.
 */
package app.brasatra

import app.binding.BrasaTraBinding
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.flow.collectLatest

class ThemeCollectJob(
    private val binding: BrasaTraBinding,
    private val fragment: BrasaTraFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.callThemeState.collectLatest { ThemeUpdateJob(binding, fragment)(it) }
    }
}
