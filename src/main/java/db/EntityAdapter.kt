/*
 * Writes Button or Avatar rows for Room: createQuery picks the statement by kind, and bind fills
 * it by the entity's type. Kind 0 must be paired with Button and kind 1 with Avatar, or the bound
 * values won't match the statement's placeholders.
 */
package db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.Button

/** Room's insertion adapter of the Button table (kind 0) or the Avatar table (kind 1). */
class EntityAdapter<T : Any>(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<T>(database) {

    /**
     * INSERT OR REPLACE makes a row whose id already exists overwrite the stored row instead of
     * failing.
     */
    override fun createQuery(): String = if (kind == 0) {
        "INSERT OR REPLACE INTO `Button` (`id`,`acceptUrl`,`rejectUrl`,`isPremium`) VALUES (?,?,?,?)"
    } else {
        "INSERT OR REPLACE INTO `Avatar` (`id`,`url`) VALUES (?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: T) {
        if (entity is Button) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.acceptUrl)
            statement.bindString(3, entity.rejectUrl)
            // SQLite has no boolean type, so the flag is stored as 1 or 0.
            statement.bindLong(4, if (entity.isPremium) 1L else 0L)
        } else {
            entity as Avatar
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.url)
        }
    }
}
