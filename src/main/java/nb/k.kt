package nb

/**
 * Collection helper: [a] adds an item unless it is null.
 */
object k {
    fun <T> a(collection: MutableCollection<T>, item: T?) {
        if (item != null) collection.add(item)
    }
}
