package app.items

import android.view.View
import app.functions.UnaryFunction
import app.binding.ItemSeeMoreGradientBinding

class SeeMoreBindFunction : UnaryFunction {

    /**
     * Caller must pass a View; any other type throws ClassCastException.
     */
    override fun invoke(v: Any?): ItemSeeMoreGradientBinding = ItemSeeMoreGradientBinding.bind(v as View)

    companion object {

        val bindFunction: UnaryFunction = SeeMoreBindFunction()
    }

}
