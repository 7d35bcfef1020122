/*
 * Loads themes from the loader only when the view model's theme state is empty, then publishes the
 * list.
 */
package app.theme

import themelist.ThemeListViewModel
class ThemeListRefresher(private val viewModel: ThemeListViewModel) {
    suspend fun run() {
        val state = viewModel.themes
        var items = state.value
        if (items.isEmpty()) {
            items = viewModel.ringtoneLoader.fetchFilteredThemes()
        }
        state.value = items
    }
}
