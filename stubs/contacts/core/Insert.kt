// Stand-in for the contacts library (contacts.core), which is not served: inserts new raw contacts
// with their name, phone numbers and photo into ContactsContract in one batch.
package contacts.core

import android.Manifest
import android.content.ContentProviderOperation
import android.content.ContentValues
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import app.contacts.model.PhoneType
import contacts.core.entities.NewName
import contacts.core.entities.NewPhone
import contacts.core.entities.NewRawContact
import contacts.core.entities.PhotoData
import permissions.hasPermission

class Insert internal constructor(private val client: J7.o_2) {

    private val rawContacts = ArrayList<NewRawContact>()

    /** Adds a raw contact that [configure] fills in. */
    fun rawContact(configure: NewRawContact.() -> Unit): Insert {
        rawContacts.add(NewRawContact().apply(configure))
        return this
    }

    /**
     * Inserts every raw contact, in the device's local account; true when all were inserted. As
     * the library does, it inserts nothing without WRITE_CONTACTS and GET_ACCOUNTS.
     */
    fun commit(): Boolean {
        val context = client.context
        if (!context.hasPermission(Manifest.permission.WRITE_CONTACTS) || !context.hasPermission(Manifest.permission.GET_ACCOUNTS)) return false
        val operations = ArrayList<ContentProviderOperation>()
        for (rawContact in rawContacts) {
            val index = operations.size
            operations.add(
                ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                    .withValue(RawContacts.ACCOUNT_TYPE, null)
                    .withValue(RawContacts.ACCOUNT_NAME, null)
                    .build()
            )
            dataRows(rawContact.name, rawContact.phones, rawContact.photo).forEach { values ->
                operations.add(
                    ContentProviderOperation.newInsert(Data.CONTENT_URI)
                        .withValueBackReference(Data.RAW_CONTACT_ID, index)
                        .withValues(values)
                        .build()
                )
            }
        }
        return try {
            val results = client.context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            results.size == operations.size && results.all { it.uri != null }
        } catch (e: Exception) {
            false
        }
    }
}

/** The Data rows of a new name, new phone numbers and a photo, without their raw contact id. */
internal fun dataRows(
    name: NewName?,
    phones: List<NewPhone>,
    photo: PhotoData?
): List<ContentValues> {
    val rows = ArrayList<ContentValues>()
    name?.let {
        rows.add(ContentValues().apply {
            put(Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
            put(CommonDataKinds.StructuredName.DISPLAY_NAME, it.displayName)
            put(CommonDataKinds.StructuredName.GIVEN_NAME, it.givenName)
            put(CommonDataKinds.StructuredName.FAMILY_NAME, it.familyName)
        })
    }
    for (phone in phones) {
        rows.add(ContentValues().apply {
            put(Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            put(CommonDataKinds.Phone.NUMBER, phone.number)
            put(CommonDataKinds.Phone.TYPE, (phone.type ?: PhoneType.OTHER).value)
        })
    }
    photo?.let {
        rows.add(ContentValues().apply {
            put(Data.MIMETYPE, CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
            put(CommonDataKinds.Photo.PHOTO, it.bytes)
        })
    }
    return rows
}
