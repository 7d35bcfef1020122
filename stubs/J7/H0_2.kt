// Stand-in for the contacts library's update (left in the tree under its obfuscated name J7.H0_2),
// which is not served: it writes the options, names, new phone numbers and photos of mutable
// contacts to ContactsContract in one batch.
package J7

import android.Manifest
import android.content.ContentProviderOperation
import android.content.ContentValues
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import contacts.core.dataRows
import contacts.core.entities.MutableContact
import contacts.core.entities.MutableRawContact
import contacts.core.entities.NewName
import contacts.core.entities.NewPhone
import contacts.core.entities.PhotoData
import permissions.hasPermission

/** [e] the contacts to update, [f] further raw contacts to update, [g] whether the update is redacted. */
class H0_2(
    private val a: o_2,
    deleteBlanks: Boolean,
    include: Any?,
    includeRawContactsFields: Any?,
    val e: MutableSet<MutableContact>,
    val f: MutableSet<MutableRawContact>,
    val g: Boolean
) {
    /** The outcome of [b]: [a] tells whether every write succeeded. */
    class Result(private val successful: Boolean) {
        fun a(): Boolean = successful
    }

    /** Commits the update; as the library does, it writes nothing without WRITE_CONTACTS. */
    fun b(): Result {
        if (!a.context.hasPermission(Manifest.permission.WRITE_CONTACTS)) return Result(false)
        val operations = ArrayList<ContentProviderOperation>()
        for (contact in e) {
            contact.g?.let { options ->
                val values = ContentValues()
                options.a?.let { values.put(Contacts.STARRED, if (it) 1 else 0) }
                values.put(Contacts.CUSTOM_RINGTONE, options.b?.toString())
                options.c?.let { values.put(Contacts.SEND_TO_VOICEMAIL, if (it) 1 else 0) }
                operations.add(
                    ContentProviderOperation.newUpdate(Contacts.CONTENT_URI)
                        .withSelection("${Contacts._ID} = ?", arrayOf(contact.id.toString()))
                        .withValues(values)
                        .build()
                )
            }
            contact.rawContacts.forEachIndexed { index, rawContact ->
                writeRawContact(operations, rawContact, if (index == 0) contact.photo else null)
            }
        }
        f.forEach { writeRawContact(operations, it, null) }
        return try {
            a.context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            Result(true)
        } catch (e: Exception) {
            Result(false)
        }
    }

    private fun writeRawContact(operations: MutableList<ContentProviderOperation>, rawContact: MutableRawContact, photo: PhotoData?) {
        // A new name or photo replaces the raw contact's rows of that kind.
        for ((replaced, mimeType) in listOf(
            (rawContact.name != null) to CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            (photo != null) to CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        )) {
            if (replaced) {
                operations.add(
                    ContentProviderOperation.newDelete(Data.CONTENT_URI)
                        .withSelection(
                            "${Data.RAW_CONTACT_ID} = ? AND ${Data.MIMETYPE} = ?",
                            arrayOf(rawContact.id.toString(), mimeType)
                        )
                        .build()
                )
            }
        }
        dataRows(rawContact.name, rawContact.phones, photo).forEach { values ->
            values.put(Data.RAW_CONTACT_ID, rawContact.id)
            operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValues(values).build())
        }
    }
}

/** Maps a contact added to an update to its redacted copy when [redacted], else to itself. */
class y0_2(private val redacted: Boolean, private val kind: Int) : (MutableContact) -> MutableContact {
    override fun invoke(contact: MutableContact): MutableContact {
        if (!redacted) return contact
        val rawContacts = contact.rawContacts.map { rawContact ->
            MutableRawContact(rawContact.id).also { copy ->
                copy.name = rawContact.name?.let { name ->
                    NewName().apply {
                        displayName = name.displayName?.let(U6.l::n0)
                        givenName = name.givenName?.let(U6.l::n0)
                        familyName = name.familyName?.let(U6.l::n0)
                    }
                }
                rawContact.phones.mapTo(copy.phones) { phone ->
                    NewPhone().apply {
                        type = phone.type
                        number = phone.number?.let(U6.l::n0)
                    }
                }
            }
        }
        return MutableContact(contact.id, rawContacts, contact.g).also { it.photo = contact.photo }
    }
}
