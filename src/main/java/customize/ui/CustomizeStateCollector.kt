/*
 * Hands each dataState value to onCustomizeState, cancelling an unfinished call when a newer value
 * arrives.
 */
package customize.ui

import com.norletor.privarix.presentation.fragment.customize.CustomizeFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun CustomizeFragment.customizeStateCollector() {
    viewModel.dataState.collectLatest { state -> onCustomizeState(state) }
}
