package app.themes

import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment
import kotlinx.coroutines.flow.collectLatest

class ThemeListLoadCoroutine(val fragment: ThemeListFragment) {
    // Collects the view model's themes; a newer list cancels the rendering of the previous one.
    suspend fun run() {
        fragment.viewModel.themes.collectLatest { ThemeListStateCollector(fragment).run(it) }
    }
}
