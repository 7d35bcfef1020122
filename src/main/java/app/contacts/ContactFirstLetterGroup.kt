package app.contacts

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.TextOnlyBinding
import app.epoxy.PaddedBindingModel

data class ContactFirstLetterGroup(
    val char: String,
) : PaddedBindingModel() {
    override val bindMethod: Function1<@ParameterName(name = "view") View, TextOnlyBinding>
        get() = BindViewFunction

    init {
        // The id comes from the letter, so each header has one stable id per letter.
        id("first_letter_$char")
    }

    override fun getDefaultLayout(): Int = 2131558653

    override fun bind(binding: ViewBinding) {
        // For the empty key of unnamed contacts, the text is set to empty.
        (binding as TextOnlyBinding).root.text = char.uppercase()
    }
}
