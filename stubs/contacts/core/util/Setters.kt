// Stand-in for the contacts library (contacts.core.util), which is not served: fills in the name,
// phone numbers and photo of new and mutable entities before an insert or update writes them.
package contacts.core.util

import contacts.core.entities.MutableContact
import contacts.core.entities.MutableRawContact
import contacts.core.entities.NewName
import contacts.core.entities.NewPhone
import contacts.core.entities.NewRawContact
import contacts.core.entities.PhotoData

fun NewRawContact.setName(configure: NewName.() -> Unit) {
    name = NewName().apply(configure)
}

fun MutableRawContact.setName(configure: NewName.() -> Unit) {
    name = NewName().apply(configure)
}

fun NewRawContact.addPhone(configure: NewPhone.() -> Unit) {
    phones.add(NewPhone().apply(configure))
}

fun MutableRawContact.addPhone(configure: NewPhone.() -> Unit) {
    phones.add(NewPhone().apply(configure))
}

fun NewRawContact.setPhoto(photoData: PhotoData) {
    photo = photoData
}

/** The photo goes to the contact's first raw contact. */
fun MutableContact.setPhoto(photoData: PhotoData) {
    photo = photoData
}
