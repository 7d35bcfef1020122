package app.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryFragment
import kotlinx.coroutines.flow.collectLatest

class ThemeCategoryStarter(private val fragment: ThemeCategoryFragment) {
    suspend fun start() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Runs only while resumed; a newer list cancels an unfinished showThemes.
            fragment.viewModel.themesFlow.collectLatest { themes ->
                fragment.showThemes(themes)
            }
        }
    }
}
