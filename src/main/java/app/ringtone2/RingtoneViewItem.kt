/*
 * A list item for one ringtone that shows a status icon, its name and its selection state, and
 * forwards root clicks through a dispatcher. Equality and hashing cover the model and both
 * callbacks, so a changed status or playing flag makes it a different item.
 */
package app.ringtone2

import android.view.View
import androidx.viewbinding.ViewBinding
import app.brasatra.ClickDispatcher
import app.epoxy.PaddedBindingModel
import com.bumptech.glide.Glide
import com.norletor.privarix.R
import app.binding.ImagePairBinding
import handlers.ClickHandler

class RingtoneViewItem(
    val ringtone: RingtoneModel,
    onClick: RingtoneFragmentAction
) : PaddedBindingModel() {
    val onPlayClick: (Any?) -> Any? = ClickHandler(7)
    val onClick: (Any?) -> Any? = onClick

    init {
        // The item is keyed by the ringtone's id rather than by the whole model.
        id(ringtone.ringtone.id)
    }

    override fun bind(binding: ViewBinding) {
        // Throws if the binding is not an ImagePairBinding.
        binding as ImagePairBinding
        // Status icon chosen by the status ordinal
        val resId = when (ringtone.status.ordinal) {
            0 -> 2131231230
            1 -> 2131231231
            else -> 2131231253
        }
        val root = binding.root
        val compat = Glide.with(root.context).load(resId)
        compat.into(binding.second)
        // The icon and root are marked selected for a SELECTED ringtone, and the first image gets
        // the opposite state.
        val z = ringtone.status == RingtoneStatus.SELECTED
        binding.second.setSelected(z)
        root.setSelected(z)
        binding.label.setText(ringtone.ringtone.name)
        binding.first.setSelected(!z)
        root.setOnClickListener(ClickDispatcher(this, 1))
    }

    override val bindMethod: (View) -> ViewBinding
        get() = ViewItemRingtoneBindingFunction

    override fun getDefaultLayout(): Int {
        return R.layout.view_item_ringtone
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RingtoneViewItem) return false
        if (ringtone != other.ringtone) return false
        if (onPlayClick != other.onPlayClick) return false
        if (onClick != other.onClick) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ringtone.hashCode()
        result = 31 * result + onPlayClick.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "RingtoneViewItem(ringtone=${"$ringtone"}, onPlayClick=${"$onPlayClick"}, onClick=${"$onClick"})"
    }
}
