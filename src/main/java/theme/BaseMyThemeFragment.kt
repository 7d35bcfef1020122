package theme

import androidx.viewbinding.ViewBinding
import app.theme.HiltMyThemeFragmentBase
import app.theme.MyThemeViewModel

/** Base of the My Theme screen: the theme list base with the screen's own [viewModel]. */
abstract class BaseMyThemeFragment<VB : ViewBinding> : HiltMyThemeFragmentBase<VB>() {
    abstract val viewModel: MyThemeViewModel

    /** The list base reads the screen's own view model. */
    override fun getThemeViewModel(): MyThemeViewModel = viewModel
}
