package contacts

import androidx.viewbinding.ViewBinding
import app.epoxy.BaseFragment
import navigation.BackPressHandler

/**
 * Base of ContactFragment (Hilt generated it in the original build): its view model comes from the
 * app container through BaseFragment.
 */
abstract class ContactBaseFragment<VB : ViewBinding> : BaseFragment<VB>(), BackPressHandler
