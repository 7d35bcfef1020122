/*
 * Publishes themes fetched from the repository, called with null, on themesFlow.
 */
package app.privarix.home

suspend fun loadThemes(viewModel: ThemeListViewModel) {
    val flow = viewModel.themesFlow
    val fetchThemes = viewModel.repository.fetchThemes(null)
    flow.value = fetchThemes
}
