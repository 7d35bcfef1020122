package ringtone

import androidx.viewbinding.ViewBinding
import app.epoxy.BaseFragment

/**
 * Base of RingtoneFragment (Hilt generated it in the original build): its view model comes from
 * the app container through BaseFragment.
 */
abstract class RingtoneBaseFragment<VB : ViewBinding> : BaseFragment<VB>()
