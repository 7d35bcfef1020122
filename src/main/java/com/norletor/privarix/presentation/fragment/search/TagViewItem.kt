/*
 * Renders one tag as a card in a list model. The item id is taken from `tag.id`. The selected
 * state shows the check mark and switches the card's stroke and background colors. A click hands
 * the tag and the selection state from bind time to `onClick`.
 */
package com.norletor.privarix.presentation.fragment.search

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.annotation.Keep
import app.epoxy.PaddedBindingModel
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Tag
import app.binding.CardImageBinding
import app.util.setVisibleOrGone

@Keep
data class TagViewItem(
    val tag: Tag,
    val isSelected: Boolean = false,
    val onClick: (Tag, Boolean) -> Unit
) : PaddedBindingModel() {

    init {
        // Using `tag.id` keeps a tag's item identity stable across list updates.
        id(tag.id)
    }

    override val bindMethod: (View) -> ViewBinding = CardImageBinding::bind

    override fun getDefaultLayout(): Int = R.layout.card_image

    override fun bind(binding: ViewBinding) = with(binding as CardImageBinding) {
        title.text = tag.name

        ivCheck.setVisibleOrGone(isSelected)

        root.apply {
            // Stroke and background colors are picked by `isSelected`. The resource used as the
            // unselected background is also the selected stroke.
            strokeColor =
                context.resources.getColor(
                    if (this@TagViewItem.isSelected) 2131100495 else 2131100511,
                    null
                )
            setCardBackgroundColor(
                context.resources.getColor(
                    if (this@TagViewItem.isSelected) 2131099808 else 2131100495,
                    null
                )
            )
        }

        root.setOnClickListener {
            // This passes the selection held at bind time, not a toggled value, so the caller
            // works out the new state.
            onClick.invoke(tag, isSelected)
        }
    }
}
