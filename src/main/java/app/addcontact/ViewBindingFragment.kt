package app.addcontact

import androidx.viewbinding.ViewBinding
import app.epoxy.BaseFragment

/**
 * Base of AddContactFragment (Hilt generated it in the original build): the screen name is the log
 * tag, and view models come from the app container.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment<VB>() {
    abstract override fun getScreenName(): String

    override val logTag: String?
        get() = getScreenName()

}
