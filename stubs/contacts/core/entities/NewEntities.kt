// Stand-in for the contacts library (contacts.core.entities), which is not served: the new and
// mutable entities that an insert or an update writes to ContactsContract.
package contacts.core.entities

import app.contacts.model.PhoneType
import java.io.InputStream

/** A raw contact not yet inserted. */
class NewRawContact {
    internal var name: NewName? = null
    internal val phones = ArrayList<NewPhone>()
    internal var photo: PhotoData? = null
}

/** An existing contact whose options, photo and raw contacts an update writes. */
class MutableContact(val id: Long, val rawContacts: List<MutableRawContact>, var g: L7.t0_2?) {
    internal var photo: PhotoData? = null
}

/** An existing raw contact: a name set here replaces its name, and phones are added. */
class MutableRawContact(val id: Long) {
    internal var name: NewName? = null
    internal val phones = ArrayList<NewPhone>()
}

class NewName {
    var displayName: String? = null
    var familyName: String? = null
    var givenName: String? = null
}

class NewPhone {
    var type: PhoneType? = null
    var number: String? = null
}

/** The phone types are the provider's, held by [PhoneType]. */
interface PhoneEntity {
    object Type {
        val MOBILE: PhoneType = PhoneType.MOBILE
    }
}

class PhotoData(val bytes: ByteArray) {
    companion object {
        fun from(stream: InputStream): PhotoData = PhotoData(stream.readBytes())
    }
}
