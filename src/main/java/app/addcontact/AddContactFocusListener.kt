package app.addcontact

import android.view.View

/**
 * Focus listener of the add-contact form's fields (kind 0 phone, 1 first name, 2 last name): the
 * focused field is shown selected.
 */
class AddContactFocusListener(private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        v.isSelected = hasFocus
    }
}
