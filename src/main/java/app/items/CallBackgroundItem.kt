package app.items

import android.graphics.Color
import androidx.viewbinding.ViewBinding
import app.binding.ViewCallBackgroundBinding
import app.epoxy.PaddedBindingModel
import app.functions.UnaryFunction
import app.util.setAnimationWithBackup
import app.util.setOnClickRippleListener
import app.util.setVisibleOrGone
import com.bumptech.glide.Glide
import com.norletor.privarix.data.model.Theme

data class CallBackgroundItem(
    val theme: Theme,
    val isBackground: Boolean,
    val onClick: UnaryFunction
) : PaddedBindingModel() {
    init {
        println("Rerender CallBackgroundItem ${theme.id}")
        // The url is part of the id, e.g. theme 3 with url u gives "theme_3_u", so a changed url
        // makes a new item instead of rebinding the old one.
        id("theme_${theme.id}_${theme.url}")
    }

    override fun bind(viewBinding: ViewBinding) {
        val binding = viewBinding as ViewCallBackgroundBinding
        println("Bind CallBackgroundItem ${theme.id}")
        binding.apply {
            root.apply {
                // The thumbnail is preferred; the full url loads when the thumbnail is null or empty.
                Glide.with(context).load(theme.thumbnailUrl?.takeIf { it.isNotEmpty() } ?: theme.url)
                    .into(shapeImageTwo)
                ivVideo.setVisibleOrGone(theme.isLive)
                ivPremium.setVisibleOrGone(theme.isPremium)
                shapeImageTwo.background = null
                lottieLoading.setVisibleOrGone(true)

                Glide.with(context).load(theme.avatar?.url)
                    .into(shapeImageOne)
                // Background mode shows no call buttons. Incoming mode loads both animations,
                // using the bundled files when the theme has no button.
                val isIncoming = !isBackground
                if (isIncoming) {
                    ivAccept.setAnimationWithBackup(
                        theme.button?.acceptUrl ?: "answer_default.json",
                        "answer_default.json"
                    )
                    ivAccept.e()
                    ivReject.setAnimationWithBackup(
                        theme.button?.rejectUrl ?: "cancel_default.json",
                        "cancel_default.json"
                    )
                    ivReject.e()
                }
                setOnClickRippleListener {
                    onClick(theme)
                }
                // Visibility is set in both modes so a view recycled from the other mode is
                // corrected.
                ivAccept.setVisibleOrGone(isIncoming)
                ivReject.setVisibleOrGone(isIncoming)
                shapeImageOne.setVisibleOrGone(false)
                // Stroke is white at alpha 0x80, about half opacity.
                cardView.strokeColor = Color.parseColor("#80FFFFFF")
            }
        }
    }

    override val bindMethod = CallBackgroundBindFunction
    override fun getDefaultLayout() = 2131558646
}
