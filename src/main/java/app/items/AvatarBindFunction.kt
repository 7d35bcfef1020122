package app.items

import android.view.View
import app.binding.ViewAvatarBinding
import androidx.viewbinding.ViewBinding

object AvatarBindFunction : (View) -> ViewBinding {
    /**
     * Binding throws when the view lacks a required child.
     */
    override fun invoke(p1: View): ViewBinding {
        return ViewAvatarBinding.bind(p1)
    }
}
