/*
 * Turns an inflated view into a ViewAvatarBinding, the same binding AvatarItem uses.
 */
package app.items

import android.view.View
import app.binding.ViewAvatarBinding
import androidx.viewbinding.ViewBinding

object AvatarSelectImageBindFunction : (View) -> ViewBinding {
    override fun invoke(p1: View): ViewBinding {
        return ViewAvatarBinding.bind(p1)
    }
}
