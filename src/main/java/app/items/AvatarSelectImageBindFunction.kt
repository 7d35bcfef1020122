package app.items

import android.view.View
import app.binding.ViewAvatarBinding
import app.functions.UnaryFunction

object AvatarSelectImageBindFunction : UnaryFunction {
    /**
     * Same binding as AvatarBindFunction; a null or non-View argument fails the cast.
     */
    override fun invoke(p1: Any?): Any {
        return ViewAvatarBinding.bind(p1 as View)
    }
}
