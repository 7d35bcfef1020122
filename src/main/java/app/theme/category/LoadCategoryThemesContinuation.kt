/*
 * Fills or refreshes one category's themes in themesByCategory through a compare-and-set retry
 * loop.
 */
package app.theme.category

import app.util.AppPreferences
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.data.model.Theme

suspend fun ThemeCategoryState.loadCategoryThemes(category: Category) {
        var newValue: MutableMap<Category, List<Theme>>
        var oldValue: Map<Category, List<Theme>>

        val themeMutableStateFlow = this.themesByCategory
        while (true) {
            oldValue = themeMutableStateFlow.value
            newValue = oldValue.toMutableMap()
            // Fetches when the entry is missing or empty; for a missing entry the safe call yields
            // null, which is not false.
            if (oldValue[category] == null || (oldValue[category]?.isEmpty() != false)) {
                newValue[category] =
                    themeRepository.fetchThemesByCategory(category)
            } else {
                // refresh the premium flag against the unlocked themes
                newValue[category] =
                    oldValue[category]!!.map {
                        // A theme stays premium only if it already was and its id is not in
                        // unlockedThemeIds.
                        it.copy(
                            isPremium = it.isPremium && it.id !in
                                    AppPreferences.unlockedThemeIds
                        )
                    }
            }
            // Fails if another writer replaced the map after it was read; the loop then rereads
            // and rebuilds the map, which can fetch again.
            if (themeMutableStateFlow.compareAndSet(oldValue, newValue)) {
                break
            }
        }
    }
