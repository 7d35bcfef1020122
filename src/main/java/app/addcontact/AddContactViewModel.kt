package app.addcontact

import androidx.lifecycle.ViewModel
import contacts.core.entities.Contact

/** The add/edit contact form's state: the contact being edited, null when a new one is added. */
class AddContactViewModel : ViewModel() {
    var contact: Contact? = null
}
