/*
 * Lets Room insert CallTheme rows, binding each field to the placeholder at the same position in
 * the column list, and uses INSERT OR REPLACE so a row that conflicts on a key is overwritten
 * instead of failing.
 */
package app.privarix.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletor.privarix.data.model.CallTheme

class CallThemeInsertAdapter(val typeConverters: CallThemeDaoHolder, __db: RoomDatabase) : EntityInsertionAdapter<CallTheme>(__db) {

    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `CallTheme` (`id`,`updatedAt`,`themeUrl`,`thumbnailUrl`,`acceptButtonUrl`,`rejectButtonUrl`,`buttonId`,`tag`,`avatarUrl`,`category`,`contactList`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(stmt: SupportSQLiteStatement, value: CallTheme) {
        stmt.bindLong(1, value.id.toLong())
        stmt.bindLong(2, value.updatedAt)
        stmt.bindString(3, value.themeUrl)
        if (value.thumbnailUrl == null) {
            stmt.bindNull(4)
        } else {
            stmt.bindString(4, value.thumbnailUrl)
        }
        stmt.bindString(5, value.acceptButtonUrl)
        stmt.bindString(6, value.rejectButtonUrl)
        stmt.bindLong(7, value.buttonId.toLong())
        stmt.bindString(8, value.tag)
        stmt.bindString(9, value.avatarUrl)
        // The category is stored as Gson JSON through the holder's converters, and a null category
        // becomes SQL NULL.
        val tmpCategory = if (value.category == null) {
            null
        } else {
            typeConverters.converters.gson.toJson(value.category)
        }
        if (tmpCategory == null) {
            stmt.bindNull(10)
        } else {
            stmt.bindString(10, tmpCategory)
        }
        // The contact list is flattened to one comma-joined string, so ["a","b"] is written as
        // a,b.
        stmt.bindString(11, value.contactList.joinToString(","))
    }
}
