// Stand-in for the contacts library (contacts.core.entities.custom), which is not served: the
// error about custom data.
package contacts.core.entities.custom

import contacts.core.ContactsException

class CustomDataException(message: String, throwable: Throwable?) : ContactsException(message, throwable)
