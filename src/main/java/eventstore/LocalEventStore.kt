package eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import arch.Mapper
import queries.StoreQuery
import transport.DropReason

/** The on-device store of events waiting for upload. */
interface LocalEventStore {
    val clock: Clock
    val config: Config

    fun database(): SQLiteDatabase

    fun recordDropped(count: Int, reason: DropReason, logSource: String)

    fun inTransaction(query: StoreQuery): Iterable<Any?>

    fun interface Clock {
        fun time(): Long
    }

    interface Config {
        val maxEventAge: Long
    }

    companion object {
        /** Runs [mapper] on [cursor] and closes the cursor afterwards. */
        @JvmStatic
        fun withCursor(cursor: Cursor, mapper: Mapper): Any? = cursor.use { mapper.apply(it) }
    }
}
