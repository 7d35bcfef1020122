package themelist

import androidx.lifecycle.viewModelScope
import app.ringtone.ThemeLoader
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.data.model.Theme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodels.ThemeOwner
import viewmodels.ThemeSortMode

/**
 * The theme list of one category: fetched once per category, then put in the chosen order on each
 * sort.
 */
class ThemeListViewModel(override val ringtoneLoader: ThemeLoader) : ThemeOwner() {
    override val themes = MutableStateFlow<List<Theme>>(emptyList())
    var sortMode = ThemeSortMode.POPULAR
    private var loadedCategory: Category? = null
    private var loadGeneration = 0
    /** The fetched themes of the loaded category, in the backend's order. */
    override var cachedThemes: List<Theme> = emptyList()

    /** Publishes the themes of [category] in [sort] order, fetching them when not yet loaded. */
    fun loadThemes(category: Category, sort: ThemeSortMode = sortMode) {
        sortMode = sort
        val generation = ++loadGeneration
        viewModelScope.launch {
            if (loadedCategory != category || cachedThemes.isEmpty()) {
                val fetched = ringtoneLoader.fetchThemesByCategory(category)
                if (generation != loadGeneration) return@launch
                cachedThemes = fetched
                loadedCategory = category
            }
            themes.value = sort.applyTo(cachedThemes)
        }
    }
}
