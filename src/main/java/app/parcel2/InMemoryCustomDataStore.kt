package app.parcel2

import contacts.core.entities.custom.CustomDataException

import h2.j_2
import h2.k

import p2.i_2

/**
 * Map-backed store that also keeps one [j_2] token per [i_2] key.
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
    override fun m(id: i_2): j_2? = map.remove(id) as j_2?

    override fun remove(workSpecId: String): List<j_2> {
        // Collect every token whose key belongs to the given work spec, then drop them from the map.
        val removed = LinkedHashMap<i_2, j_2>()
        // Keys are collected first and removed afterwards, because removing while iterating the
        // map would throw ConcurrentModificationException.
        for ((key, value) in map) {
            if ((key as i_2).a == workSpecId) {
                removed[key] = value as j_2
            }
        }
        for (key in removed.keys) {
            map.remove(key)
        }
        return removed.values.toList()
    }

    override fun w(id: i_2): Boolean = map.containsKey(id)

    /**
     * Creates and stores a token on first request; later calls return the same token until m or
     * remove drops it.
     */
    override fun z(id: i_2): j_2 = map.getOrPut(id) { j_2(id) } as j_2
}
