package app.coroutines

import app.collections.IndexedHeap

/**
 * The heap type that nodes of IndexedHeap attach to.
 */
open class Y_2 : IndexedHeap()
