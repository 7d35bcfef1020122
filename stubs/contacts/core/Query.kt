// Stand-in for the contacts library (contacts.core), which is not served: the contacts query. It
// reads ContactsContract's Contacts, RawContacts and Data tables through the ContentResolver.
package contacts.core

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import contacts.core.entities.Contact
import contacts.core.entities.Name
import contacts.core.entities.Phone
import contacts.core.entities.RawContact
import permissions.hasPermission

class Query internal constructor(private val client: J7.o_2) {

    /** The where clause; null matches every contact. */
    var e: Where? = null

    /** Whether the query is redacted. */
    val j: Boolean = false

    /** Runs the query: the matching contacts ordered by display name. */
    fun b(): List<Contact> {
        val selection = e?.toSelection()
        return loadContacts(
            client.context.contentResolver, selection?.first, selection?.second,
            "${Contacts.DISPLAY_NAME_PRIMARY} ASC", client.context
        )
    }
}

/**
 * Reads the contacts matching [selection] with their raw contacts' names and phone numbers; none
 * without READ_CONTACTS, as the library answers.
 */
internal fun loadContacts(
    resolver: ContentResolver,
    selection: String?,
    args: Array<String>?,
    order: String?,
    context: Context
): List<Contact> {
    if (!context.hasPermission(Manifest.permission.READ_CONTACTS)) return emptyList()
    class Row(val id: Long, val photo: Uri?, val options: L7.E0_2)

    val rows = ArrayList<Row>()
    resolver.query(
        Contacts.CONTENT_URI,
        arrayOf(Contacts._ID, Contacts.PHOTO_URI, Contacts.STARRED, Contacts.CUSTOM_RINGTONE, Contacts.SEND_TO_VOICEMAIL),
        selection, args, order
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            val options = L7.E0_2(
                id,
                if (cursor.isNull(2)) null else cursor.getInt(2) != 0,
                cursor.getString(3)?.let(Uri::parse),
                if (cursor.isNull(4)) null else cursor.getInt(4) != 0
            )
            rows.add(Row(id, cursor.getString(1)?.let(Uri::parse), options))
        }
    }

    // Raw contacts by contact, then names and phones by raw contact; ids go in chunks so that no
    // statement takes more parameters than SQLite allows.
    val rawIdsByContact = LinkedHashMap<Long, MutableList<Long>>()
    val names = HashMap<Long, Name>()
    val phones = HashMap<Long, MutableList<Phone>>()
    for (chunk in rows.map { it.id }.chunked(500)) {
        val marks = chunk.joinToString(",") { "?" }
        resolver.query(
            RawContacts.CONTENT_URI, arrayOf(RawContacts._ID, RawContacts.CONTACT_ID),
            "${RawContacts.CONTACT_ID} IN ($marks) AND ${RawContacts.DELETED} = 0",
            chunk.map { it.toString() }.toTypedArray(), null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                rawIdsByContact.getOrPut(cursor.getLong(1)) { ArrayList() }.add(cursor.getLong(0))
            }
        }
        resolver.query(
            Data.CONTENT_URI,
            arrayOf(Data.RAW_CONTACT_ID, Data.MIMETYPE, Data.IS_PRIMARY, Data.DATA1, Data.DATA2, Data.DATA3),
            "${Data.CONTACT_ID} IN ($marks) AND ${Data.MIMETYPE} IN (?, ?)",
            (chunk.map { it.toString() } + listOf(
                CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE
            )).toTypedArray(),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val rawId = cursor.getLong(0)
                val primary = cursor.getInt(2) != 0
                if (cursor.getString(1) == CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
                    phones.getOrPut(rawId) { ArrayList() }.add(Phone(primary, cursor.getString(3)))
                } else {
                    // StructuredName keeps the given name in DATA2 and the family name in DATA3.
                    names[rawId] = Name(primary, cursor.getString(4), cursor.getString(5))
                }
            }
        }
    }

    return rows.map { row ->
        val rawContacts = rawIdsByContact[row.id].orEmpty().map { rawId ->
            RawContact(rawId, names[rawId], phones[rawId].orEmpty())
        }
        Contact(row.id, rawContacts, row.options, row.photo)
    }
}
