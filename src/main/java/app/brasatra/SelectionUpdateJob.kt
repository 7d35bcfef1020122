package app.brasatra

import com.norletor.privarix.databinding.DialogBottomSheetCallTypeBinding

internal fun selectionUpdateJob(selectedType: RecipientType, binding: DialogBottomSheetCallTypeBinding) {
    // Apply is enabled by any emitted type, including the initial one.
    binding.tvApply.apply {
        alpha = 1f
        isEnabled = true
    }

    // Exactly one option ends up selected and checked. The other is cleared and its title passed
    // false.
    mapOf(
        RecipientType.CONTACT to ThemeViewHolder(
            binding.llContact,
            binding.ivContact,
            binding.radioContact,
            binding.tvContact
        ),
        RecipientType.EVERYONE to ThemeViewHolder(
            binding.llEveryone,
            binding.ivGroup,
            binding.radioGroup,
            binding.tvGroup
        )
    ).forEach { (type, holder) ->
        val selected = selectedType == type
        holder.layout.isSelected = selected
        holder.thumbnail.isSelected = selected
        holder.radioButton.isChecked = selected
        holder.titleView.setVisibleOrGone(selected)
    }
}
