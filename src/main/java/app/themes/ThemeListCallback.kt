package app.themes

import app.ads.pool.AdSession
import com.norletor.privarix.data.model.Category
import viewmodels.ThemeSortMode
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

class ThemeListCallback(val fragment: ThemeListFragment, val index: Int): (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        // Index 0 receives a sort value and other indexes receive an AdSession.
        when (index) {
            0 -> {
                val sort = obj as ThemeSortMode
                val category: Category? = fragment.category
                // With no category set, the choice is dropped; otherwise the list is put in the
                // picked order.
                if (category != null) {
                    fragment.viewModel.loadThemes(category, sort)
                }
            }
            else -> fragment.handleResult(obj as AdSession)
        }
    }
}
