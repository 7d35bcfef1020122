/*
 * Builds the category list from the repository plus fixed entries, publishes it, and then seeds an
 * empty theme list for each category.
 */
package app.theme.category

import com.norletor.privarix.data.model.Category
import com.norletor.privarix.data.model.Theme

internal suspend fun ThemeCategoryState.loadCategories() {
        val categoryMutableStateFlow = categories
        val hotCategory: Category = Category.hotCategory
        val baseCategoryList: List<Category> = listOf(hotCategory)

        val allCategoryList = categoryRepository.getCategories(null).toMutableList()

        if (allCategoryList.size > 1) {
            // add live and VIP categories
            allCategoryList.add(0, Category.liveCategory)
            // Index 2 counts the live entry just inserted, so [A, B] becomes [live, A, vip, B] and
            // then [live, A, vip, B, hot]. With one repository category the result is [A, hot],
            // and with none it is [hot].
            allCategoryList.add(2, Category.vipCategory)
        }

        val itemList: List<Category> = allCategoryList + baseCategoryList
        categoryMutableStateFlow.value = itemList

        for (category in categories.value) {
            val themeListMap = themesByCategory
            // A pair with an existing key replaces that entry, so themes already loaded for a
            // category are reset to empty.
            themeListMap.value = themeListMap.value + (category to emptyList<Theme>())
        }
    }
