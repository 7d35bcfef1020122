package app.items

import android.view.View
import app.binding.ViewCallBackgroundBinding
import androidx.viewbinding.ViewBinding

object CallBackgroundBindFunction : (View) -> ViewBinding {
    /**
     * Binding throws when the view lacks a required child.
     */
    override fun invoke(p1: View): ViewBinding {
        return ViewCallBackgroundBinding.bind(p1)
    }
}
