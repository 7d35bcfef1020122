package app.items

import android.view.View
import app.functions.UnaryFunction
import app.binding.ViewCallBackgroundBinding

class SelectBackgroundBindFunction : UnaryFunction {

    override fun invoke(obj: Any?): ViewCallBackgroundBinding {
        // Caller must pass a View; any other type throws ClassCastException.
        return ViewCallBackgroundBinding.bind(obj as View)
    }

    companion object {

        val bindFunction = SelectBackgroundBindFunction()
    }

}
