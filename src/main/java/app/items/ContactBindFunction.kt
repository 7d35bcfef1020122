package app.items

import android.view.View
import app.binding.ViewContactBinding
import androidx.viewbinding.ViewBinding

object ContactBindFunction : (View) -> ViewBinding {
    override fun invoke(v: View): ViewBinding {
        // Binding throws when the view lacks a required child.
        return ViewContactBinding.bind(v)
    }
}
