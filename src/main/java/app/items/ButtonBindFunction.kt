package app.items

import android.view.View
import app.binding.ViewButtonBinding
import app.functions.UnaryFunction

object ButtonBindFunction : UnaryFunction {
    /**
     * Casting a null or non-View argument throws instead of binding.
     */
    override fun invoke(p1: Any?): Any? {
        return ViewButtonBinding.bind(p1 as View)
    }
}
