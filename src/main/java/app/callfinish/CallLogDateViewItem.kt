/*
 * Describes one date row of a call log list as a padded binding model, whose binding is built from
 * the row view by CallLogDateBinderFactory. Identity is by value: two items are equal when both
 * model and prefix are equal. hashCode combines the same two fields, so equal items always produce
 * equal hashes.
 */
package app.callfinish

import android.view.View
import androidx.viewbinding.ViewBinding
import app.epoxy.PaddedBindingModel
import com.norletor.privarix.databinding.ViewCallLogDateBinding

class CallLogDateViewItem(
    val model: Any,
    val prefix: String = ""
) : PaddedBindingModel() {
    override fun getDefaultLayout(): Int = 2131558648
    override val bindMethod:
        (
        View
        ) -> ViewCallLogDateBinding = CallLogDateBinderFactory
    override fun bind(
        binding: ViewBinding
    ) {
        binding as ViewCallLogDateBinding
    }


    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is CallLogDateViewItem) return false
        if (model != other.model) return false
        if (prefix != other.prefix) return false
        return true
    }

    override fun hashCode(): Int {
        return model.hashCode() * 31 + prefix.hashCode()
    }

    override fun toString(): String = "CallLogDateViewItem(model=$model, prefix=$prefix)"

}
