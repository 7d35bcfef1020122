package app.items

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.ItemSeeMoreGradientBinding

class SeeMoreBindFunction : (View) -> ViewBinding {

    /**
     * Binding throws when the view lacks a required child.
     */
    override fun invoke(v: View): ItemSeeMoreGradientBinding = ItemSeeMoreGradientBinding.bind(v)

    companion object {

        val bindFunction: (View) -> ViewBinding = SeeMoreBindFunction()
    }

}
