/*
 * Casts the untyped argument to a View and returns its ViewDividerBinding.
 */
package app.items

import android.view.View
import app.binding.ViewDividerBinding
import app.functions.UnaryFunction

object DividerBindFunction : UnaryFunction {
    override fun invoke(p1: Any?): Any {
        return ViewDividerBinding.bind(p1 as View)
    }
}
