package app.items

import android.view.View
import app.binding.ViewCallBackgroundBinding
import app.functions.UnaryFunction

object CallBackgroundBindFunction : UnaryFunction {
    /**
     * Casting a null or non-View argument throws instead of binding.
     */
    override fun invoke(p1: Any?): Any {
        return ViewCallBackgroundBinding.bind(p1 as View)
    }
}
