/*
 * Maps an inflated view to its ViewButtonBinding. The bind call throws if the view lacks a
 * required child.
 */
package app.items

import android.view.View
import app.binding.ViewButtonBinding
import androidx.viewbinding.ViewBinding

object ButtonLayoutBindFunction : (View) -> ViewBinding {
    /**
     * Same binding as ButtonBindFunction.
     */
    override fun invoke(p1: View): ViewBinding {
        return ViewButtonBinding.bind(p1)
    }
}
