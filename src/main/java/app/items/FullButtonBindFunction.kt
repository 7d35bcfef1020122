package app.items

import android.view.View
import app.binding.ViewFullButtonBinding
import androidx.viewbinding.ViewBinding

object FullButtonBindFunction : (View) -> ViewBinding {
    /**
     * Binding throws when the view lacks a required child.
     */
    override fun invoke(p1: View): ViewBinding {
        return ViewFullButtonBinding.bind(p1)
    }
}
