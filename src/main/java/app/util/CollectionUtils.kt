package app.util

/** List helpers of the unlocked-id lists, under the name their callers use. */
object CollectionUtils {
    /** A new list: [list] followed by [item]. */
    fun <T> append(list: Collection<T>, item: T): List<T> = list + item

    /** A copy of [items] that later changes to the source don't reach. */
    fun <T> snapshot(items: Iterable<T>): List<T> = items.toList()

    /**
     * [items] joined by [separator]; a null [prefix], [postfix] or [transform] is left out (the
     * trailing mask of the callers' form marks those defaults).
     */
    fun <T> join(
        items: Iterable<T>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        @Suppress("UNUSED_PARAMETER") defaults: Int
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
