/*
 * Shows one contact row. The id comes from the contact's id. Binding sets the checkbox from the
 * selection flag, shows the first character of the name, the full name and the phone number, and
 * picks an accent background from the contact id. Taps go through a ClickDispatcher.
 */
package app.items

import android.graphics.drawable.ColorDrawable
import androidx.viewbinding.ViewBinding
import app.binding.ViewContactBinding
import app.dispatch2.ClickDispatcher
import app.epoxy.PaddedBindingModel

data class ContactItem(
    val contact: UIContactModel,
    val index: Int,
    val onClick: (Any?) -> Unit
) : PaddedBindingModel() {
    init {
        id("contact_${contact.contact.id}")
    }

    override fun bind(viewBinding: ViewBinding) {
        val binding = viewBinding as ViewContactBinding
        binding.apply {
            root.setOnClickListener(ClickDispatcher(this@ContactItem, 7))
            checkBox.setChecked(contact.isSelected)
            val model = contact.contact
            // The first character is shown; a name with none clears the title.
            titleText.text = model.name.take(1)
            subtitleText.text = model.name
            detailText.text = model.phone
            // The accent is chosen by the remainder of the id. For example, with five accents, id
            // 12 gives 12 % 5 = 2, which is the third colour.
            image.background = ColorDrawable(ACCENTS[model.id.toInt() % ACCENTS.size])
        }
    }

    override fun getDefaultLayout() = 2131558649
    override val bindMethod = ContactBindFunction
}
