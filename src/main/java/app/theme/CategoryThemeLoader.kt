package app.theme

import themelist.ThemeListViewModel
import com.norletor.privarix.data.model.Category
import viewmodels.ThemeSortMode

class CategoryThemeLoader(private val holder: ThemeListViewModel, private val category: Category, private val sortMode: ThemeSortMode) {
    suspend fun run() {
        // Fetches only while the cache is empty; an empty result means fetching again next run.
        if (holder.cachedThemes.isEmpty()) {
            holder.cachedThemes = holder.ringtoneLoader.fetchThemesByCategory(category)
        }
        // POPULAR publishes the cached list as is, NEWEST orders by creation time, and RANDOM
        // gives a new order each run.
        holder.themes.value = sortMode.applyTo(holder.cachedThemes)
    }
}
