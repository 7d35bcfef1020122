package app.themes

import B1.Q_2

import com.norletor.privarix.R
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

class ThemeItemCallback(
    val fragment: ThemeListFragment,
    val theme: Theme,
    val index: Int
): Z9.b_2 {
    public override fun invoke(obj: kotlin.Any?): kotlin.Any? {
        // Index 0 opens the preview for the stored theme. Other indexes handle the item click and
        // pass a new index-0 callback as the next step.
        when {
            index == 0 -> {
                obj as Q2.i_2
                BrasaTraFragment.navigateToBackground(
                    fragment.getNavController(),
                    theme,
                    fragment,
                    Q_2(false, false, R.id.categoryNavigation, true, false, -1, -1, -1, -1)
                )
            }
            else -> {
                obj as Theme
                // obj must be a Theme, but the stored theme is the one tracked and previewed.
                a.a_2.K(fragment, "scCategory_Item_CLICK", theme.track(), ThemeItemCallback(fragment, theme, 0), 14)
            }
        }
        return Unit
    }
}
