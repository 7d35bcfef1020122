package app.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryFragment
import kotlinx.coroutines.flow.collectLatest

class ThemeCategoryStarter(private val fragment: ThemeCategoryFragment) {
    suspend fun start() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Runs only while resumed; a newer map cancels an unfinished showThemes. Each page
            // shows its own category's entry.
            fragment.viewModel.themesByCategory.collectLatest { themes ->
                fragment.showThemes(themes[fragment.categoryArg].orEmpty())
            }
        }
    }
}
