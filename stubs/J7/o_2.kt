// Stand-in for the contacts library's client (left in the tree under its obfuscated name J7.o_2),
// which is not served: it hands the app's queries, inserts and updates to ContactsContract.
package J7

import android.content.Context
import contacts.core.Insert
import contacts.core.Query

class o_2(context: Context) {

    val context: Context = context.applicationContext

    /** A query of the contacts. */
    fun a(): Query = Query(this)

    /** An insert of new raw contacts. */
    fun insert(): Insert = Insert(this)
}
