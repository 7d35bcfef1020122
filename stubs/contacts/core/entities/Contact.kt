// Stand-in for the contacts library (contacts.core.entities), which is not served: a contact as
// read from ContactsContract, with its raw contacts' names and phone numbers.
package contacts.core.entities

import android.net.Uri
import java.io.Serializable

/** A contact: [a] its id, [c] its raw contacts, [g] its options, [i] its photo. */
open class Contact(val a: Long, val c: List<RawContact>, val g: L7.E0_2?, val i: Uri?) {

    /** A mutable copy whose changes an update writes back. */
    fun w(): MutableContact = MutableContact(
        a,
        c.map { MutableRawContact(it.id) },
        g?.let { L7.t0_2(it.b, it.c, it.d, false) }
    )
}

class RawContact(val id: Long, val name: Name?, val phones: List<Phone>) : Serializable

/** A structured name: [g] the given name, [i] the family name. */
class Name(val isPrimary: Boolean, val g: String?, val i: String?) : Serializable

/** A phone entry: [h] the number. */
class Phone(val isPrimary: Boolean, val h: String?) : Serializable
