/*
 * Feeds each loadingState event to a new NavigationEventJob, cancelling the previous event's
 * handling when another event arrives.
 */
package app.brasatra

import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.flow.collectLatest

class ResumeNavigationCollector(private val fragment: BrasaTraFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.loadingState.collectLatest { NavigationEventJob(fragment)(it) }
    }
}
