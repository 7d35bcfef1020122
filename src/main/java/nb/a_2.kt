package nb

/**
 * The neighbours of a node in a graph walk ([c]), as app.platform.mapping.e_2 supplies them.
 */
interface a_2<T> {
    fun c(target: T): Iterable<T>
}
