package app.themes

import app.items.CallBackgroundItem
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

/** Shows a theme list in the fragment's grid; a tap goes through [ThemeItemCallback]. */
class ThemeListStateCollector(val fragment: ThemeListFragment) {
    fun run(themes: List<Theme>) {
        fragment.binding?.themeList?.withModels {
            themes.forEach { theme -> add(CallBackgroundItem(theme, false, ThemeItemCallback(fragment, theme, 1))) }
        }
    }
}
