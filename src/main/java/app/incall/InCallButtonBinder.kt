package app.incall

import android.view.View
import com.norletor.privarix.databinding.ViewInCallButtonBinding

/**
 * Stateless, so one instance binds every view_in_call_button view.
 */
object InCallButtonBinder : (View) -> ViewInCallButtonBinding {
    override fun invoke(view: View): ViewInCallButtonBinding {
    return ViewInCallButtonBinding.bind(view)
}
}
