package helpers

import android.database.Cursor
import arch.Mapper
import eventstore.LocalEventStore
import metrics.MetricsAccumulator
import transport.ClientMetricsReport

/**
 * Reads rows of (log source, reason, dropped count) into [droppedBySource], one list of
 * (reason, count) pairs per source, and reports them.
 */
class DroppedEventsCursorHandler(
    val store: LocalEventStore,
    val droppedBySource: MutableMap<Any?, Any?>,
    val accumulator: MetricsAccumulator,
    val kind: Int
) : Mapper {
    override fun apply(value: Any?): Any? {
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val counts = droppedBySource.getOrPut(cursor.getString(0)) { mutableListOf<Pair<Int, Long>>() } as MutableList<Pair<Int, Long>>
            counts.add(cursor.getInt(1) to cursor.getLong(2))
        }
        return ClientMetricsReport(droppedBySource)
    }
}
