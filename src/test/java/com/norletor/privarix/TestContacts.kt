/*
 * Reads take the table straight from the URI's first path segment, so a data query reads the view
 * that adds contact_id. Writes go through table(), which sends data to data_rows. The phone_lookup
 * branch ignores the projection, selection, arguments and sort order it is given. Table names
 * match the path segments of the ContactsContract content URIs, so app code can use those URIs
 * unchanged.
 */
package com.norletor.privarix

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import org.robolectric.Robolectric

/**
 * The device's contacts provider for tests (Robolectric has none): the Contacts, RawContacts and
 * Data tables of ContactsContract in an in-memory database, with the phone lookup by exact number. A
 * new raw contact gets its own contact, whose display name follows its structured name.
 */
class TestContacts : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives a database that lives only in memory, for as long as this provider
        // instance does.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE contacts(_id INTEGER PRIMARY KEY, display_name TEXT, photo_uri TEXT, starred INTEGER DEFAULT 0, custom_ringtone TEXT, send_to_voicemail INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE raw_contacts(_id INTEGER PRIMARY KEY, contact_id INTEGER, deleted INTEGER DEFAULT 0, account_type TEXT, account_name TEXT)")
        db.execSQL("CREATE TABLE data_rows(_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, is_primary INTEGER DEFAULT 0, data1 TEXT, data2 TEXT, data3 TEXT, data15 BLOB)")
        // data is a view so that each data row can be filtered by contact_id. SQLite views cannot
        // be written, which is why table() sends writes to data_rows.
        db.execSQL("CREATE VIEW data AS SELECT data_rows.*, raw_contacts.contact_id AS contact_id FROM data_rows JOIN raw_contacts ON raw_contacts._id = raw_contact_id")
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments[0].let { if (it == "data") "data_rows" else it }

    /**
     * For a phone_lookup URI ending in /5550000, the second segment is the number. The result is
     * each distinct contact_id that has a phone row whose data1 is exactly "5550000", so a
     * formatted "555-0000" would not match.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        if (uri.pathSegments[0] == "phone_lookup") db.rawQuery("SELECT DISTINCT contact_id AS _id FROM data WHERE mimetype = ? AND data1 = ?", arrayOf(Phone.CONTENT_ITEM_TYPE, uri.pathSegments[1]))
        else db.query(uri.pathSegments[0], projection, selection, args, null, null, order)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        // The empty contacts row is created first so its id can be stored on the raw contact.
        // Passing "display_name" as the null-column hack lets an empty ContentValues still insert
        // a row.
        if (table(uri) == "raw_contacts") row.put("contact_id", db.insertOrThrow("contacts", "display_name", ContentValues()))
        val id = db.insertOrThrow(table(uri), null, row)
        if (row.getAsString("mimetype") == StructuredName.CONTENT_ITEM_TYPE) {
            // data1 wins when present. Otherwise data2 and data3 are joined by a space, so "Bob"
            // and "Stone" give "Bob Stone", and with neither the name is empty.
            val name = row.getAsString("data1") ?: listOfNotNull(row.getAsString("data2"), row.getAsString("data3")).joinToString(" ")
            db.execSQL(
                "UPDATE contacts SET display_name = ? WHERE _id = (SELECT contact_id FROM raw_contacts WHERE _id = ?)",
                arrayOf(name, row.getAsLong("raw_contact_id"))
            )
        }
        return Uri.withAppendedPath(uri, id.toString())
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update(table(uri), values, selection, args)

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(table(uri), selection, args)

    override fun getType(uri: Uri): String? = null

    companion object {
        /** Registers a new, empty provider under the contacts authority. */
        fun install(): TestContacts = Robolectric.setupContentProvider(TestContacts::class.java, ContactsContract.AUTHORITY)
    }
}
