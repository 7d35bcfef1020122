/*
 * Collects the view model's UI state and hands each state to CategoryListCollector; collectLatest
 * cancels unfinished handling when a newer state arrives.
 */
package app.theme

import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryWithSelectBackgroundFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectBackgroundState(private val fragment: ThemeCategoryWithSelectBackgroundFragment) {
    suspend fun run(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.uiState.collectLatest { state ->
            CategoryListCollector(fragment).run(state)
        }
    }
}
