package contacts

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.AppContainer
import app.epoxy.BaseFragment
import navigation.BackPressHandler

/**
 * Base of ContactFragment (Hilt generated it in the original build): its view model comes from the
 * app container, which builds it with its constructor arguments.
 */
abstract class ContactBaseFragment<VB : ViewBinding> : BaseFragment<VB>(), BackPressHandler {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppContainer.viewModelFactory
}
