/*
 * Passes each loading-state value to a new PreviewEffectHandler, and collectLatest cancels a
 * handler that is still running when a newer value arrives.
 */
package alrobex

import com.norletor.privarix.presentation.fragment.preview.fullscreen.CallFullscreenPreviewFragment
import kotlinx.coroutines.flow.collectLatest

class PreviewStateCollector(
    private val fragment: CallFullscreenPreviewFragment,
) {

    suspend fun collect() {
        with(fragment) {
            viewModel.loadingState.collectLatest {
                PreviewEffectHandler(fragment)(it)
            }
        }
    }
}
