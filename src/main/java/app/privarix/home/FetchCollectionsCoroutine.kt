/*
 * Replaces categoriesFlow's value with collections fetched through the view model's analytics.
 */
package app.privarix.home

suspend fun loadCollections(viewModel: ThemeListViewModel) {
    viewModel.categoriesFlow.value =
        viewModel.analytics.fetchCollections()
}
