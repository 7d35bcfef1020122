/*
 * A fixed entry that reuses the avatar layout and binding to offer picking an image. Its model id
 * is a constant, so it does not depend on any data. Binding sets a background resource behind a
 * transparent image and sends taps through a ClickDispatcher.
 */
package app.items

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.viewbinding.ViewBinding
import app.binding.ViewAvatarBinding
import app.dispatch2.ClickDispatcher
import app.epoxy.PaddedBindingModel

data class AvatarSelectImageItem(val onClick: () -> Any?) : PaddedBindingModel() {
    init {
        id("avatar_select_image")
    }

    override fun bind(viewBinding: ViewBinding) {
        viewBinding as ViewAvatarBinding
        viewBinding.apply {
            root.setOnClickListener(ClickDispatcher(this@AvatarSelectImageItem, 6))
            // The transparent drawable replaces any image already in the view, so the background
            // resource set next shows through.
            image.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
            image.setBackgroundResource(2131231023)
        }
    }

    override fun getDefaultLayout() = 2131558644
    override val bindMethod = AvatarSelectImageBindFunction
}
