package app.themes

import com.norletor.privarix.data.model.Category
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

class ThemeListCallback(val fragment: ThemeListFragment, val index: Int): Z9.b_2 {

    public override fun invoke(obj: kotlin.Any?): kotlin.Any? {
        // Index 0 receives a sort value and other indexes receive a Q2.i_2 result.
        when (index) {
            0 -> {
                obj as NetworkConnected
                val category: Category? = fragment.category
                // With no category set, the choice is dropped. The picked value itself is not
                // passed to loadThemes.
                if (category != null) {
                    fragment.viewModel.loadThemes(category)
                }
            }
            else -> fragment.handleResult(obj as Q2.i_2)
        }
        return Unit
    }
}
