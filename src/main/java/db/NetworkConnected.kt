/*
 * Tells Room's open helper how to build the version 1 schema of AppDatabase_Impl. createAllTables
 * creates the three tables, dropAllTables removes them, and onOpen passes the opened database back
 * to AppDatabase_Impl. The migration hooks do nothing.
 */
package db

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norletor.privarix.data.local.AppDatabase_Impl

/** The RoomOpenHelper delegate of AppDatabase_Impl: creates and drops the tables Button, Avatar and CallTheme. */
class NetworkConnected(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Button` (`id` INTEGER NOT NULL, `acceptUrl` TEXT NOT NULL, `rejectUrl` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Avatar` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Of CallTheme's columns, only thumbnailUrl and category accept NULL, so every insert must
        // supply all the other values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallTheme` (`id` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `themeUrl` TEXT NOT NULL, `thumbnailUrl` TEXT, `acceptButtonUrl` TEXT NOT NULL, `rejectButtonUrl` TEXT NOT NULL, `buttonId` INTEGER NOT NULL, `tag` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `category` TEXT, `contactList` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Button`")
        db.execSQL("DROP TABLE IF EXISTS `Avatar`")
        db.execSQL("DROP TABLE IF EXISTS `CallTheme`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {}

    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    /**
     * Validation always reports valid with no message, so a stored schema that differs from these
     * statements goes undetected at open.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)
}
