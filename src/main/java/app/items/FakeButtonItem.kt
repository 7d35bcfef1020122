package app.items

import app.epoxy.PaddedBindingModel
import app.functions.UnaryFunction
import app.util.setVisibleOrGone
import androidx.viewbinding.ViewBinding
import com.norletor.privarix.R
import app.binding.LottieCardBinding

data class FakeButtonItem(val index: Int) : PaddedBindingModel() {

    init {
        // Putting the index in the id keeps several placeholder cards from sharing one id.
        id("fake_button_$index")
    }

    override fun bind(binding: ViewBinding) {
        binding as LottieCardBinding
        // Placeholder cards show neither the premium nor the selected marker.
        binding.ivPremium.setVisibleOrGone(false)
        binding.ivSelected.setVisibleOrGone(false)
    }

    override fun getDefaultLayout(): Int = R.layout.item_lottie_card

    override val bindMethod: UnaryFunction get() = ButtonLayoutBindFunction.bindFunction
}
