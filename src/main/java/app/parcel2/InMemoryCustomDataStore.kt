package app.parcel2

import contacts.core.entities.custom.CustomDataException

import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId
import h2.k

/**
 * Map-backed store that also keeps one [StartStopToken] token per [WorkGenerationalId] key.
 */
class InMemoryCustomDataStore(kind: Int) : k {

    val map: LinkedHashMap<Any, Any> = when (kind) {
        // Gives an initial capacity of 11 (8 / 0.75 + 1 = 11.67, truncated), so 8 entries fit
        // without a resize at the default 0.75 load factor.
        1 -> LinkedHashMap((8 / 0.75f + 1.0f).toInt())
        2 -> LinkedHashMap()
        else -> LinkedHashMap()
    }

    fun throwMissingEntry(mimeTypeValue: String): Nothing =
        throw CustomDataException("Missing custom data entry for $mimeTypeValue", null)

    /**
     * Removes and returns the token, or null if the key has none.
     */
    override fun m(id: WorkGenerationalId): StartStopToken? = map.remove(id) as StartStopToken?

    override fun remove(workSpecId: String): List<StartStopToken> {
        // Collect every token whose key belongs to the given work spec, then drop them from the map.
        val removed = LinkedHashMap<WorkGenerationalId, StartStopToken>()
        // Keys are collected first and removed afterwards, because removing while iterating the
        // map would throw ConcurrentModificationException.
        for ((key, value) in map) {
            if ((key as WorkGenerationalId).workSpecId == workSpecId) {
                removed[key] = value as StartStopToken
            }
        }
        for (key in removed.keys) {
            map.remove(key)
        }
        return removed.values.toList()
    }

    override fun w(id: WorkGenerationalId): Boolean = map.containsKey(id)

    /**
     * Creates and stores a token on first request; later calls return the same token until m or
     * remove drops it.
     */
    override fun z(id: WorkGenerationalId): StartStopToken = map.getOrPut(id) { StartStopToken(id) } as StartStopToken
}
