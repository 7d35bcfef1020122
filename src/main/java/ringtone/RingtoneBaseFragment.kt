package ringtone

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.AppContainer
import app.epoxy.BaseFragment

/**
 * Base of RingtoneFragment (Hilt generated it in the original build): its view model comes from
 * the app container, which builds it with its constructor arguments.
 */
abstract class RingtoneBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppContainer.viewModelFactory
}
