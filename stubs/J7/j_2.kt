// Stand-in for the contacts library's phone lookup query (left in the tree under its obfuscated
// name J7.j_2), which is not served: it finds the contacts of a phone number or SIP address through
// ContactsContract.PhoneLookup.
package J7

import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.PhoneLookup
import contacts.core.entities.Contact
import contacts.core.loadContacts

/** An order of the results: by [column], ascending or not. */
class l(val column: String, val ascending: Boolean)

/**
 * [f] the match (1 looks [g] up as a SIP address, any other value as a phone number), [g] the
 * search string, [h] the order, [i] the limit, [j] the offset, [l_2] whether it is redacted.
 */
class j_2(
    private val a: o_2,
    rawContactsWhere: Any?,
    include: Any?,
    includeRawContactsFields: Any?,
    rawContactsOrder: Any?,
    var f: Int,
    var g: String?,
    var h: l,
    var i: Int,
    var j: Int,
    forceOffsetAndLimit: Boolean,
    val l_2: Boolean
) {
    /** The fields to include; the stand-in always reads every field it knows. */
    fun c(include: (E_2) -> Any?) {
        include(E_2)
    }

    /** Runs the lookup: the matching contacts, in order, after the offset and up to the limit. */
    fun b(): List<Contact> {
        val search = g
        if (search.isNullOrEmpty()) return emptyList()
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(search)).buildUpon()
            .appendQueryParameter(PhoneLookup.QUERY_PARAMETER_SIP_ADDRESS, (f == 1).toString())
            .build()
        val resolver = a.context.contentResolver
        val ids = LinkedHashSet<Long>()
        resolver.query(uri, arrayOf(PhoneLookup._ID), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) ids.add(cursor.getLong(0))
        }
        if (ids.isEmpty()) return emptyList()
        val order = "${h.column} ${if (h.ascending) "ASC" else "DESC"}"
        return loadContacts(
            resolver, "${Contacts._ID} IN (${ids.joinToString(",") { "?" }})",
            ids.map { it.toString() }.toTypedArray(), order, a.context
        ).drop(j).take(i)
    }

    companion object {
        /** The default match: a phone number. */
        val n: Int = 0

        /** The default order: by display name, ascending. */
        val o: Lazy<l> = lazy { l(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY, true) }
    }
}
