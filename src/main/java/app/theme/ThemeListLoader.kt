/*
 * Fills the view model's hot and cached theme lists, each only while empty. Hot themes come from
 * the category repository with unlocked premium themes downgraded; cached themes come from the
 * local database.
 */
package app.theme

import app.util.AppPreferences
import com.norletor.privarix.data.model.Category
import kotlinx.coroutines.flow.update

class ThemeListLoader(
    private val viewModel: MyThemeViewModel
) {
    suspend fun load() {
        if (viewModel.hotThemes.value.isEmpty()) {
            // update may rerun the lambda if another writer changes the value, so emptiness is
            // checked again inside it.
            viewModel.hotThemes.update { current ->
                val themes = if (current.isEmpty()) {
                    viewModel.categoryRepository.fetchThemesByCategory(Category.hotCategory)
                } else {
                    current
                }
                // Premium themes that are already unlocked are marked as not premium
                themes.map { theme ->
                    theme.copy(isPremium = theme.isPremium && !AppPreferences.unlockedThemeIds.contains(theme.id))
                }
            }
        }
        if (viewModel.cachedThemes.value.isEmpty()) {
            // dao()!! throws NullPointerException when dao() returns null.
            viewModel.cachedThemes.value = viewModel.dbHolder.dao()!!.getAll().map { it.toTheme() }
        }
    }
}
