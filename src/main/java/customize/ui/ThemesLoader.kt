package customize.ui

import app.util.AppPreferences
import com.norletor.privarix.data.model.Category

// Refreshes the premium flags of the loaded themes, or loads the hot category when none are loaded yet.
suspend fun SeeAllViewModel.themesLoader() {
    val themesState = themes
    // Premium is kept only for themes not in the unlocked ids. An empty list counts as not loaded
    // and triggers the hot-category fetch.
    val finalRes = themesState.value.ifEmpty { null }
        ?.map { theme ->
            theme.copy(
                isPremium = theme.isPremium && theme.id !in AppPreferences.unlockedThemeIds
            )
        } ?: themeLoader.fetchThemesByCategory(Category.hotCategory)

    themesState.value = finalRes
}
