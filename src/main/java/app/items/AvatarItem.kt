package app.items

import androidx.viewbinding.ViewBinding
import app.binding.ViewAvatarBinding
import app.dispatch2.ClickDispatcher
import app.epoxy.PaddedBindingModel
import app.functions.UnaryFunction
import com.bumptech.glide.Glide
import com.norletor.privarix.data.model.Avatar
import t3.h_2
import t3.n_2

data class AvatarItem(val avatar: Avatar, val onClick: UnaryFunction) : PaddedBindingModel() {
    init {
        // The id comes from the avatar id, e.g. 7 gives "avatar_7"; avatar ids must be unique
        // within one list.
        id("avatar_${avatar.id}")
    }

    override fun getDefaultLayout() = 2131558644
    override val bindMethod = AvatarBindFunction

    override fun bind(viewBinding: ViewBinding) {
        viewBinding as ViewAvatarBinding
        viewBinding.root.apply {
            // Falls back to the placeholder drawable when there is no usable url
            Glide.with(context)
                .load((if (avatar.id != Long.MAX_VALUE) avatar.url else null) ?: 2131231032)
                .t(n_2.d, h_2())
                .into(viewBinding.image)
            // Clears a background a recycled view may carry from AvatarSelectImageItem, which uses
            // the same layout.
            viewBinding.image.background = null
            setOnClickListener(ClickDispatcher(this@AvatarItem, 5))
        }
    }
}
