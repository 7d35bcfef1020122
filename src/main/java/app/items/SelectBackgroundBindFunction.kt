package app.items

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.ViewCallBackgroundBinding

class SelectBackgroundBindFunction : (View) -> ViewBinding {

    override fun invoke(obj: View): ViewCallBackgroundBinding {
        // Binding throws when the view lacks a required child.
        return ViewCallBackgroundBinding.bind(obj)
    }

    companion object {

        val bindFunction = SelectBackgroundBindFunction()
    }

}
