package app.coroutines

/**
 * A node of app.collections.IndexedHeap: [b] is its index in the heap's array, [e] attaches it to
 * a heap (null detaches it).
 */
interface X_2 : Comparable<X_2> {
    var b: Int

    fun e(heap: Y_2?)
}
