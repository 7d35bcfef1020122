package h2

import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId

/**
 * The start/stop tokens of work runs, one per generational work id: [z] creates or returns one,
 * [m] and [remove] drop them, [w] tells whether an id has one.
 */
interface k {
    fun m(id: WorkGenerationalId): StartStopToken?

    fun remove(workSpecId: String): List<StartStopToken>

    fun w(id: WorkGenerationalId): Boolean

    fun z(id: WorkGenerationalId): StartStopToken
}
