package app.privarix.home

import kotlinx.coroutines.flow.collectLatest

suspend fun collectCategories(fragment: CategoryListFragment) {
    val flow = fragment.viewModel.themesFlow
    // collectLatest cancels an unfinished update when a newer theme list arrives.
    flow.collectLatest(CategoryListUpdater(fragment))
}
