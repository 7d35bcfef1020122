package app.themes

import com.norletor.privarix.data.model.Category
import com.norletor.privarix.databinding.FragmentThemeListBinding
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

/** Loads the category's themes (in the current sort order) once the list is shown with none. */
class CategoryCollectCoroutine(
    val fragment: ThemeListFragment,
    val category: Category,
    val binding: FragmentThemeListBinding,
) {
    fun run() {
        if (fragment.viewModel.themes.value.isEmpty()) fragment.viewModel.loadThemes(category)
    }
}
