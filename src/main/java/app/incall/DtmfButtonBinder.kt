package app.incall

import android.view.View
import com.norletor.privarix.databinding.ViewDtmfButtonBinding

/**
 * Stateless, so one instance binds every view_dtmf_button view.
 */
object DtmfButtonBinder : (View) -> ViewDtmfButtonBinding {
    override fun invoke(view: View): ViewDtmfButtonBinding {
    return ViewDtmfButtonBinding.bind(view)
}
}
