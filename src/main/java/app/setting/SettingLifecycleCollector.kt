/*
 * Collects the view model's uiState while the fragment is resumed, passing each state to a
 * FlashStateCollector.
 */
package app.setting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.binding.FragmentSettingBinding
import com.norletor.privarix.presentation.fragment.setting.SettingFragment

import kotlinx.coroutines.flow.collectLatest

class SettingLifecycleCollector(
    private val fragment: SettingFragment,
    private val binding: FragmentSettingBinding,
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val viewModel: SettingViewModel = fragment.viewModel
            // collectLatest cancels the handler still running for an older state when a newer one
            // arrives.
            viewModel.uiState.collectLatest(FlashStateCollector(null, binding, fragment) as suspend (UiState) -> Unit)
        }
    }
}
