/*
 * Fills a contact name. Each name part that is not blank after trimming is set, and the phone
 * number becomes the display name only when both parts are empty.
 */
package app.ringtone

import contacts.core.entities.NewName

class NameFiller(
    private val firstName: String,
    private val lastName: String,
    private val phoneNumber: String,
) : (NewName) -> Unit {
    override fun invoke(t: NewName) {
        if (firstName.isEmpty() && lastName.isEmpty()) t.displayName = phoneNumber
        lastName.takeIf { it.trim().isNotEmpty() }?.let { t.familyName = it }
        firstName.takeIf { it.trim().isNotEmpty() }?.let { t.givenName = it }
    }

}
