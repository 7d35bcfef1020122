package themelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.epoxy.BaseFragment
import navigation.BackPressHandler

/**
 * A list screen's base: its hooks mapped onto BaseFragment's; the system back goes through
 * [onBack] like the screen's own back button.
 */
abstract class BaseThemeFragment<VB : ViewBinding> : BaseFragment<VB>(), BackPressHandler {
    abstract override fun getScreenName(): String?
    abstract fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB
    abstract fun setupBinding(vb: VB)
    open fun getEmptyIconRes(): Int? = null
    open fun getErrorIconRes(): Int? = null

    override val logTag: String? get() = getScreenName()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB get() = getInflater()
    override fun onBindingViewCreated(vb: VB) = setupBinding(vb)

    /** Leaves the screen. */
    open fun onBack() {
        navController?.popBackStack()
    }

    override fun onBackPressed() = onBack()
}
