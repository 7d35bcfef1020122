package com.norletor.privarix.data.local

import androidx.room.RoomDatabase
import app.privarix.db.CallThemeDaoHolder

/**
 * Banco de dados local da aplicação, usando o pacote do Android Room.
 */
abstract class AppDatabase() : RoomDatabase() {
    /**
     * Room builds the concrete class and implements this accessor; AppDatabase_Impl returns one
     * shared instance per database.
     */
    abstract fun dao(): CallThemeDaoHolder?
}
