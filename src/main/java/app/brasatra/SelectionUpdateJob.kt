/*
 * Marks the option row that matches the selected recipient type as selected and checked, and shows
 * its title only for that row.
 */
package app.brasatra

import app.binding.RadioGroupBinding
import app.util.setVisibleOrGone

internal fun selectionUpdateJob(selectedType: RecipientType, binding: RadioGroupBinding) {
    // labelOne is re-enabled at full opacity on every update, whatever the type.
    binding.labelOne.apply {
        alpha = 1f
        isEnabled = true
    }

    mapOf(
        RecipientType.CONTACT to ThemeViewHolder(
            binding.layoutOne,
            binding.imageOne,
            binding.radioOne,
            binding.labelTwo
        ),
        RecipientType.EVERYONE to ThemeViewHolder(
            binding.layoutTwo,
            binding.imageTwo,
            binding.radioTwo,
            binding.labelThree
        )
    ).forEach { (type, holder) ->
        val selected = selectedType == type
        holder.layout.isSelected = selected
        holder.thumbnail.isSelected = selected
        holder.radioButton.isChecked = selected
        // The unselected row's title is gone, not just hidden.
        holder.titleView.setVisibleOrGone(selected)
    }
}
