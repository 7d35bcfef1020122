package app.items

import android.view.View
import app.binding.ViewFullButtonBinding
import app.functions.UnaryFunction

object FullButtonBindFunction : UnaryFunction {
    /**
     * Casting a null or non-View argument throws instead of binding.
     */
    override fun invoke(p1: Any?): Any? {
        return ViewFullButtonBinding.bind(p1 as View)
    }
}
