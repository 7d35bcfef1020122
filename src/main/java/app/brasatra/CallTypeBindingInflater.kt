/*
 * Inflates the call-type bottom sheet layout and wraps it in a RadioGroupBinding.
 */
package app.brasatra

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import app.binding.RadioGroupBinding

object CallTypeBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, RadioGroupBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): RadioGroupBinding {
        // Inflated detached; added to the container only when attachToRoot is true and a container
        // is given.
        val root = inflater.inflate(R.layout.dialog_bottom_sheet_call_type, container, false)
        container?.takeIf { attachToRoot }?.let { c ->
            c.addView(root)
        }
        return RadioGroupBinding.bind(root)
    }
}
