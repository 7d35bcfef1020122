package app.theme

import com.norletor.privarix.data.model.Category
import themelist.CategorySortMode

class CategoryThemeLoader(private val holder: ThemeListViewModel, private val category: Category, private val sortMode: CategorySortMode) {
    suspend fun run() {
        // Fetches only while the cache is empty; an empty result means fetching again next run.
        if (holder.cachedThemes.isEmpty()) {
            holder.cachedThemes = holder.ringtoneLoader.fetchThemesByCategory(category)
        }
        // DEFAULT publishes the cached list as is, SORTED orders by name, and SHUFFLE gives a new
        // order each run.
        holder.themes.value = when (sortMode) {
            CategorySortMode.DEFAULT -> holder.cachedThemes
            CategorySortMode.SORTED -> holder.cachedThemes.sortedBy { it.name }
            CategorySortMode.SHUFFLE -> holder.cachedThemes.shuffled()
        }
    }
}
