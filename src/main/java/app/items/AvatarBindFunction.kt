package app.items

import android.view.View
import app.binding.ViewAvatarBinding
import app.functions.UnaryFunction

object AvatarBindFunction : UnaryFunction {
    /**
     * Casting a null or non-View argument throws instead of binding.
     */
    override fun invoke(p1: Any?): Any {
        return ViewAvatarBinding.bind(p1 as View)
    }
}
