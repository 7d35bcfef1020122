package app.items

import android.view.View
import app.binding.ViewDividerBinding
import androidx.viewbinding.ViewBinding

object DividerBindFunction : (View) -> ViewBinding {
    /**
     * Binding throws when the view lacks a required child.
     */
    override fun invoke(p1: View): ViewBinding {
        return ViewDividerBinding.bind(p1)
    }
}
