/*
 * Casts the untyped argument to a View and returns its ViewContactBinding.
 */
package app.items

import android.view.View
import app.binding.ViewContactBinding
import app.functions.UnaryFunction

object ContactBindFunction : UnaryFunction {
    override fun invoke(v: Any?): Any {
        return ViewContactBinding.bind(v as View)
    }
}
