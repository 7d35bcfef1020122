/*
 * Exposes an array as a read-only MutableIterator by delegating to the array's iterator; remove
 * always throws UnsupportedOperationException.
 */
package util.arrays

public class ArrayIterator<T>(array: Array<out T>) : MutableIterator<T> {
    private val iterator: Iterator<T> = array.iterator()

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): T {
        return iterator.next()
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
