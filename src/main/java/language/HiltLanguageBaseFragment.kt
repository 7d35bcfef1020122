package language

import androidx.viewbinding.ViewBinding
import app.epoxy.BaseFragment

/**
 * Base of LanguageFragment. Its view model takes no constructor arguments, so the fragment's
 * default view-model factory builds it and nothing is injected.
 */
abstract class HiltLanguageBaseFragment<VB : ViewBinding> : BaseFragment<VB>()
