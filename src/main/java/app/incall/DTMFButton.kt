/*
 * List model for one keypad key. It shows the key character in the second text and the optional
 * label in the first, and it routes clicks through a ClickDispatcher holding this model.
 */
package app.incall

import android.view.View
import androidx.viewbinding.ViewBinding
import app.dispatch2.ClickDispatcher
import app.epoxy.PaddedBindingModel
import app.util.DebugMenuActions
import app.util.setVisibleOrGone
import com.norletor.privarix.R
import app.binding.TwoTextBinding

data class DTMFButton(
    val number: Char,
    val key: String,
    val onKey: DebugMenuActions,
) : PaddedBindingModel() {
    init {
        // The id joins the character and the label, so keys that share a character but differ in
        // label get distinct ids; for example, '1' with an empty label gives "1 _".
        id("$number _$key")
    }
    override fun getDefaultLayout(): Int {
        return R.layout.view_dtmf_button
    }
    override val bindMethod: (View) -> TwoTextBinding get() {
        return DtmfButtonBinder
    }
    override fun bind(binding: ViewBinding) {
        val buttonBinding = binding as TwoTextBinding
        buttonBinding.secondText.text = number.toString()
        val keyText = key
        buttonBinding.firstText.text = keyText
        // An empty label hides the first text rather than leaving a blank line.
        buttonBinding.firstText.setVisibleOrGone(keyText.isNotEmpty())
        // The listener is replaced on every bind, and code 18 is passed to ClickDispatcher
        // unchanged.
        buttonBinding.root.setOnClickListener(
            ClickDispatcher(
                this, 18
            )
        )
    }
}
