package customize

import androidx.viewbinding.ViewBinding
import app.epoxy.BaseFragment

/** Base of the customize screen: its app bar size in the form the screen gives it. */
abstract class CustomizeBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {
    open val preferredWidthDp: Int? get() = null
    open val preferredHeightDp: Int? get() = null

    override val preferredWidth: Int? get() = preferredWidthDp
    override val preferredHeight: Int? get() = preferredHeightDp
}
