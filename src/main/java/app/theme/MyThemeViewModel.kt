package app.theme

import app.ringtone.ThemeLoader
import com.norletor.privarix.data.local.AppDatabase
import com.norletor.privarix.data.model.Theme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * My Theme: the hot carousel ([themeItems]) from the backend and the theme library (the applied
 * themes saved in the database), which is the list the screen's grid shows.
 */
class MyThemeViewModel(
    themeLoader: ThemeLoader,
    @JvmField val dbHolder: AppDatabase,
) : ThemeListViewModel(themeLoader) {
    val categoryRepository: ThemeLoader = themeLoader
    val hotThemes = MutableStateFlow<List<Theme>>(emptyList())
    val themeItems: StateFlow<List<Theme>> get() = hotThemes

    /** The saved themes: the grid's own list. */
    @Suppress("UNCHECKED_CAST")
    val cachedThemes: MutableStateFlow<List<Theme>> get() = themesFlow as MutableStateFlow<List<Theme>>

    /** The grid's list state: [ThemeListState.themes] is the saved themes. */
    val themeListState get() = ThemeListState(cachedThemes)

    suspend fun loadMyThemes() = ThemeListLoader(this).load()
}

/** A theme grid's state: the list it shows. */
class ThemeListState(val themes: StateFlow<List<Theme>>)
