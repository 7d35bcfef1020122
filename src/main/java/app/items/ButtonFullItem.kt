/*
 * Shows one Button as a full-size entry. Binding sets the accept and reject animations from the
 * button's urls, with named fallback assets, and starts both of them. It then shows or hides the
 * premium and selected marks and passes the Button itself to onClick on tap.
 */
package app.items

import androidx.viewbinding.ViewBinding
import app.binding.ViewFullButtonBinding
import app.epoxy.PaddedBindingModel
import app.util.setAnimationOrFallback
import app.util.setOnClickRippleListener
import app.util.setVisibleOrGone
import com.norletor.privarix.data.model.Button

data class ButtonFullItem(
    val button: Button,
    val isSelected: Boolean = false,
    val onClick: (Any?) -> Unit
) : PaddedBindingModel() {
    /** An unselected button of the see-all grid. */
    constructor(button: Button, onClick: (Any?) -> Unit) : this(button, false, onClick)

    init {
        // The button_ prefix is the same one ButtonItem uses, so both kinds of item built from the
        // same Button get equal ids.
        id("button_${button.id}")
    }

    override fun getDefaultLayout() = 2131558654
    override val bindMethod = FullButtonBindFunction

    override fun bind(viewBinding: ViewBinding) {
        viewBinding as ViewFullButtonBinding
        viewBinding.apply {
            ivAccept.setAnimationOrFallback(button.acceptUrl, "answer_default.json")
            ivCancel.setAnimationOrFallback(button.rejectUrl, "cancel_default.json")
            // Playback starts only after both animation sources have been set.
            ivAccept.playAnimation()
            ivCancel.playAnimation()
            
            ivPremium.setVisibleOrGone(button.isPremium)
            // isSelected defaults to false, so the two-argument constructor always hides the
            // selected mark.
            ivSelected.setVisibleOrGone(isSelected)
            
            // The callback receives the Button, not this item.
            root.setOnClickRippleListener { onClick(button) }
        }
    }
}
