package app.items

import android.view.View
import app.binding.ViewButtonBinding
import app.functions.UnaryFunction

object ButtonLayoutBindFunction : UnaryFunction {
    /**
     * Same binding as ButtonBindFunction; a null or non-View argument fails the cast.
     */
    override fun invoke(p1: Any?): Any? {
        return ViewButtonBinding.bind(p1 as View)
    }
}
