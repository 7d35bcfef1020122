package app.ringtone

import com.norletor.privarix.data.model.Category
import com.norletor.privarix.data.model.Theme

/** The theme queries that ThemeLoader answers from the backend's "themes" table. */
interface ThemeRepositoryImpl {
    suspend fun fetchAllThemes(): List<Theme>

    suspend fun fetchThemesByCategory(category: Category): List<Theme>

    suspend fun fetchFilteredThemes(categories: List<Category>, searchQuery: String): List<Theme>
}
