/*
 * Each query or insert hands a small operation object to CoroutinesRoom.execute. Writes run with
 * the transaction flag on, and reads run with it off plus a cancellation signal. The trailing
 * integer on each operation selects its case. All five lateinit fields must be assigned before any
 * call, or the first access throws UninitializedPropertyAccessException.
 */
package app.privarix.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.data.model.CallTheme
import converters.GsonConverters

/**
 * The DAO of the local tables Button, Avatar and CallTheme, as Room would generate it;
 * AppDatabase_Impl.dao() builds it and sets its fields.
 */
class CallThemeDaoHolder {
    lateinit var database: RoomDatabase
    lateinit var converters: GsonConverters
    lateinit var listAdapter: EntityInsertionAdapter<Button>
    lateinit var altListAdapter: EntityInsertionAdapter<Avatar>
    lateinit var themeAdapter: EntityInsertionAdapter<CallTheme>

    suspend fun insert(callTheme: CallTheme) {
        CoroutinesRoom.execute(database, true, CallThemeOperation(0, this, callTheme))
    }

    suspend fun insertButtons(buttons: List<Button>) {
        // The list is copied into a fresh ArrayList, and the last argument (0 here, 1 for avatars)
        // tells the two list inserts apart.
        CoroutinesRoom.execute(database, true, CallThemeListInsert(this, ArrayList(buttons), 0))
    }

    suspend fun insertAvatars(avatars: List<Avatar>) {
        CoroutinesRoom.execute(database, true, CallThemeListInsert(this, ArrayList(avatars), 1))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<CallTheme> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `CallTheme`", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), CallThemeListQuery(this, query, 0)) as List<CallTheme>
    }

    /** The latest saved theme applied to the contact [contactId]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getForContact(contactId: Int): CallTheme? {
        // Padding both the column and the id with commas matches whole ids only: for contactList
        // '3,12,5', id 12 gives ',3,12,5,' LIKE '%,12,%', which holds, while id 2 finds no ',2,'.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM `CallTheme` WHERE ',' || `contactList` || ',' LIKE '%,' || ? || ',%' ORDER BY `updatedAt` DESC LIMIT 1", 1
        )
        query.bindLong(1, contactId.toLong())
        // LIMIT 1 leaves at most one row, so firstOrNull returns the newest matching theme, or
        // null when none matches.
        return (CoroutinesRoom.execute(database, false, createCancellationSignal(), CallThemeListQuery(this, query, 1)) as List<CallTheme>).firstOrNull()
    }

    /** The latest saved theme applied to every caller (one with no contacts). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDefault(): CallTheme? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `CallTheme` WHERE `contactList` = '' ORDER BY `updatedAt` DESC LIMIT 1", 0)
        return (CoroutinesRoom.execute(database, false, createCancellationSignal(), CallThemeListQuery(this, query, 2)) as List<CallTheme>).firstOrNull()
    }
}
