package flow

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Collects every flow in its own coroutine and, once each flow has produced a value,
// hands the latest values to the collector.
@Suppress("UNCHECKED_CAST")
suspend fun <T, R> CoroutineScope.awaitAll(
    deferreds: Array<out Flow<T>>,
    supplier: () -> Array<T?>?,
    collector: suspend FlowCollector<R>.(Array<T>) -> Unit,
    emitter: FlowCollector<R>
) { // size == 0 needs special treatment
    // With no flows there is nothing to wait for, so the collector is never called.
    if (deferreds.isEmpty()) return

    val list = arrayOfNulls<Any?>(deferreds.size)
    val UNSET = FlowSymbols.UNSET
    // UNSET marks slots that have no value yet; null can't serve, since a flow may emit null.
    list.fill(UNSET)
    val pendingCount = deferreds.size
    var missingValues = pendingCount

    // every element arrives as (index of its flow, value)
    val seqChannel = Channel<IndexedValue<Any?>>(pendingCount)
    // The last flow to finish closes the channel, so the loop below ends. This happens whether
    // that flow completes normally or fails.
    val remaining = AtomicInteger(pendingCount)

    for (i in 0 until pendingCount)
        launch {
            try {
                deferreds[i].collect { value ->
                    seqChannel.send(IndexedValue(i, value))
                }
            } finally {
                if (remaining.decrementAndGet() == 0) seqChannel.close()
            }
        }

    val arrivedFrom = ByteArray(deferreds.size)
    // round marker per slot, so arrivedFrom never has to be cleared between rounds
    var seen = 1.toByte()

    while (true) {
        // A closed, drained channel gives null here and ends the loop.
        var msg = seqChannel.receiveCatching().getOrNull() ?: break

        // Takes in messages already buffered, without suspending. A round ends when the buffer is
        // empty or a slot repeats; the repeated value is stored first.
        do {
            val witness = list[msg.index]
            list[msg.index] = msg.value
            if (witness === UNSET) // count down only on the first value of each slot
                missingValues--
            if (arrivedFrom[msg.index] == seen) {
                // this slot already got a value in this round
                break
            }
            arrivedFrom[msg.index] = seen
            msg = seqChannel.tryReceive().getOrNull() ?: break
        } while (true)

        // With 3 flows, nothing reaches the collector until all 3 have emitted at least once.
        if (missingValues == 0) {
            val ll = supplier()
            // With no supplier, the collector gets the working array itself, which later rounds
            // overwrite.
            if (ll == null) collector.invoke(emitter, list as Array<T>)
            else {
                (list as Array<T?>).copyInto(ll)
                collector.invoke(emitter, ll as Array<T>)
            }
        }
        seen++
    }
}
