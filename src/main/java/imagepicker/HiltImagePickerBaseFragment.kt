package imagepicker

import androidx.viewbinding.ViewBinding
import app.epoxy.BaseFragment
import navigation.BackPressHandler

/**
 * Base of ImagePickerFragment (Hilt generated it in the original build): the screen name is the log
 * tag, and its view model comes from the app container, which hands it the context.
 */
abstract class HiltImagePickerBaseFragment<VB : ViewBinding> : BaseFragment<VB>(), BackPressHandler {
    abstract override fun getScreenName(): String

    override val logTag: String?
        get() = getScreenName()

}
