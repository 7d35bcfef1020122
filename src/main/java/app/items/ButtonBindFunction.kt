package app.items

import android.view.View
import app.binding.ViewButtonBinding
import androidx.viewbinding.ViewBinding

object ButtonBindFunction : (View) -> ViewBinding {
    /**
     * Binding throws when the view lacks a required child.
     */
    override fun invoke(p1: View): ViewBinding {
        return ViewButtonBinding.bind(p1)
    }
}
