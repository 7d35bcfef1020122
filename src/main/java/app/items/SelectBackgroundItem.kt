package app.items

import app.epoxy.PaddedBindingModel
import app.functions.Producer0
import app.functions.UnaryFunction
import app.util.setVisibleOrGone
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.norletor.privarix.R
import com.norletor.privarix.databinding.ViewCallBackgroundBinding

data class SelectBackgroundItem(val onClick: Producer0) : PaddedBindingModel() {

    init {
        id("select_background")
    }

    override fun bind(binding: ViewBinding) {
        // The call-background layout is reused as a picker tile, so accept, reject, avatar,
        // premium badge and loader are hidden.
        binding as ViewCallBackgroundBinding
        with(binding) {
            ivAccept.setVisibleOrGone(false)
            ivReject.setVisibleOrGone(false)

            ivAvatar.setVisibleOrGone(false)
            ivPremium.setVisibleOrGone(false)
            // A transparent drawable clears any image left on a recycled view.
            shapeImageTwo.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
            lottieLoading.setVisibleOrGone(false)
            Glide.with(root.context).load(R.drawable.bg_select_call_theme).run { A(BindingImageTarget(binding, 0), this) }

            // Alpha 00 makes the card stroke fully transparent.
            cardView.strokeColor = Color.parseColor("#00FFFFFF")

            root.setOnClickListener { onClick.invoke() }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.view_call_background

    override val bindMethod: UnaryFunction get() {
        return SelectBackgroundBindFunction.bindFunction
    }


}
