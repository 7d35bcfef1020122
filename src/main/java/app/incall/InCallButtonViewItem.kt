package app.incall

import android.graphics.drawable.Drawable
import android.view.View
import androidx.viewbinding.ViewBinding
import app.dispatch2.ClickDispatcher
import app.epoxy.PaddedBindingModel
import com.norletor.privarix.R
import app.binding.ThumbnailItemBinding

data class InCallButtonViewItem(
    val id: String,
    val isSelected: Boolean,
    val drawable: Drawable,
    val text: String,
    val onClick: () -> Unit
) : PaddedBindingModel() {
    init {
        // The id property becomes the model id, so ids must be unique within one list.
        id(id)
    }
    override fun getDefaultLayout(): Int {
        return R.layout.view_in_call_button
    }
    override val bindMethod: (View) -> ThumbnailItemBinding get() {
        return InCallButtonBinder
    }
    override fun bind(binding: ViewBinding) {
        val buttonBinding = binding as ThumbnailItemBinding
        // Both container and rootLayout carry the selection, so either one's selected-state
        // drawable follows it.
        buttonBinding.container.isSelected = isSelected
        buttonBinding.rootView.isSelected = isSelected
        buttonBinding.image.setImageDrawable(drawable)
        // Clicks go through ClickDispatcher with code 19; onClick is not set as the listener here.
        buttonBinding.rootView.setOnClickListener(ClickDispatcher(this, 19))
        buttonBinding.title.text = text
    }
}
