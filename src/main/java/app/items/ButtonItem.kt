/*
 * Shows one Button in the compact layout, with an optional dark backdrop. Binding sets the
 * backdrop, loads and starts the accept and reject animations with named fallback assets, toggles
 * the premium and selected marks, and hands the Button to onClick on tap.
 */
package app.items

import androidx.viewbinding.ViewBinding
import app.binding.ViewButtonBinding
import app.epoxy.PaddedBindingModel
import app.util.setAnimationOrFallback
import app.util.setOnClickRippleListener
import app.util.setVisibleOrGone
import com.norletor.privarix.data.model.Button

data class ButtonItem(
    val button: Button,
    val isSelected: Boolean,
    val isBackgroundDark: Boolean,
    val onClick: (Any?) -> Unit
) : PaddedBindingModel() {
    init {
        // The id depends only on the button id, so isSelected and isBackgroundDark do not change
        // it.
        id("button_${button.id}")
    }

    override fun getDefaultLayout() = 2131558645
    override val bindMethod = ButtonBindFunction

    override fun bind(viewBinding: ViewBinding) {
        viewBinding as ViewButtonBinding
        viewBinding.apply {
            // Resource 0 removes the background, so a view last bound with a dark backdrop is
            // reset when the backdrop is off.
            if (isBackgroundDark) content.setBackgroundResource(2131230953) else content.setBackgroundResource(0)
            ivAccept.setAnimationOrFallback(button.acceptUrl, "answer_default.json")
            ivCancel.setAnimationOrFallback(button.rejectUrl, "cancel_default.json")
            ivAccept.playAnimation()
            ivCancel.playAnimation()
            
            ivPremium.setVisibleOrGone(button.isPremium)
            ivSelected.setVisibleOrGone(isSelected)
            
            root.setOnClickRippleListener { onClick(button) }
        }
    }
}
