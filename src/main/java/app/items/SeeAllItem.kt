package app.items

import app.epoxy.PaddedBindingModel
import app.functions.Producer0
import app.functions.UnaryFunction
import app.util.setOnClickRippleListener
import androidx.viewbinding.ViewBinding
import com.norletor.privarix.R
import com.norletor.privarix.databinding.ItemSeeMoreGradientBinding

data class SeeAllItem(val onClick: Producer0) : PaddedBindingModel() {

    init {
        // The fixed id allows one see-all button per list.
        id("button_see_all")
    }

    override fun bind(binding: ViewBinding) {
        binding as ItemSeeMoreGradientBinding
        // Because onClick is part of data-class equality, a new lambda makes an unequal model.
        binding.root.setOnClickRippleListener { onClick.invoke() }
    }

    override val bindMethod: UnaryFunction get() {
        return SeeMoreBindFunction.bindFunction
    }

    override fun getDefaultLayout(): Int = R.layout.item_see_more_gradient

}
