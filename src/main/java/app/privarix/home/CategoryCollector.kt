package app.privarix.home

import kotlinx.coroutines.flow.collectLatest

suspend fun collectCategories(fragment: CategoryListFragment) {
    val flow = fragment.viewModel.categoriesFlow
    // collectLatest cancels an unfinished update when a newer category list arrives.
    flow.collectLatest(CategoryListUpdater(fragment))
}
