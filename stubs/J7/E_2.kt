// Stand-in for the contacts library's fields and where clauses (left in the tree under the
// obfuscated names J7.E_2, J7.u_2, J7.M0_2), which are not served: the ContactsContract columns
// that the app filters on.
package J7

import android.provider.ContactsContract
import contacts.core.Field
import contacts.core.Where

typealias u_2 = Field

typealias M0_2 = Where

object E_2 {
    /** The fields of the Contacts table. */
    val e = ContactFields()

    class ContactFields {
        /** The contact id. */
        val e: u_2 = Field(ContactsContract.Contacts._ID)
    }
}
