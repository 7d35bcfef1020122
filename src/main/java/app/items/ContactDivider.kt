/*
 * A divider entry whose model id is supplied by the caller.
 */
package app.items

import androidx.viewbinding.ViewBinding
import app.binding.ViewDividerBinding
import app.epoxy.PaddedBindingModel

data class ContactDivider(val id: String) : PaddedBindingModel() {
    init {
        id(id)
    }
    override fun getDefaultLayout() = 2131558651
    override val bindMethod = DividerBindFunction

    override fun bind(viewBinding: ViewBinding) {
        // The cast fails with ClassCastException on a wrong binding. Nothing else is set.
        viewBinding as ViewDividerBinding
    }
}
