package app.callbacks

import app.epoxy.BaseFragment
import app.themes.ThemeListHolder
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

/** A theme card's tap on a theme-list screen ([holder], a screen of the app): opens the theme's preview. */
class ThemeItemCallback(val kind: Int, val holder: ThemeListHolder, val theme: Theme) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = holder as BaseFragment<*>
        BrasaTraFragment.navigateToBackground(fragment.navController, theme, fragment, null)
    }
}
