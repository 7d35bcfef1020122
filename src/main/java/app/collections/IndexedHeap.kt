/*
 * Array-backed binary min-heap ordered by X_2.compareTo, with the smallest node at index 0, where
 * each stored node's b field holds its current array slot. add appends a node at the end and sifts
 * it up. removeAt fills the gap with the last node and then sifts that node up or down. swap
 * exchanges two nodes and rewrites both b fields, so positions stay in step with the array.
 */
package app.collections

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import app.coroutines.X_2
import app.coroutines.Y_2

/** Binary min-heap whose nodes keep track of their own position in the array. */
open class IndexedHeap {
    /**
     * Node count, read and written only through COUNTER_UPDATER.
     */
    @Volatile
    private var `_size$volatile` = 0

    @JvmField
    var items: Array<X_2?>? = null

    fun add(node: X_2) {
        node.e(this as Y_2)
        var array = items
        // Allocates 4 slots on first use, then doubles when full; for example, a fifth add grows
        // the array from 4 to 8.
        if (array == null) {
            array = arrayOfNulls(4)
            items = array
        } else if (COUNTER_UPDATER.get(this) >= array.size) {
            array = array.copyOf(COUNTER_UPDATER.get(this) * 2)
            items = array
        }

        val index = COUNTER_UPDATER.get(this)
        COUNTER_UPDATER.set(this, index + 1)
        array[index] = node
        node.b = index
        siftUp(index)
    }

    fun removeAt(index: Int): X_2 {
        val array = items!!
        COUNTER_UPDATER.set(this, COUNTER_UPDATER.get(this) - 1)
        var workingIndex = index

        // The size is already decremented, so it now indexes the last node; for example,
        // removeAt(1) with 5 nodes swaps slots 1 and 4.
        if (workingIndex < COUNTER_UPDATER.get(this)) {
            swap(workingIndex, COUNTER_UPDATER.get(this))
            val parent = (workingIndex - 1) / 2

            // A moved node that is smaller than its parent can only need to move up; otherwise it
            // is sifted down.
            if (workingIndex > 0 &&
                array[workingIndex]!!.compareTo(array[parent]!!) < 0
            ) {
                swap(workingIndex, parent)
                siftUp(parent)
            } else {
                while (true) {
                    val left = 2 * workingIndex + 1
                    if (left >= COUNTER_UPDATER.get(this)) {
                        break
                    }

                    val child = items!!
                    var swapIndex = left

                    val right = left + 1
                    if (right < COUNTER_UPDATER.get(this) &&
                        child[right]!!.compareTo(child[left]!!) < 0
                    ) {
                        swapIndex = right
                    }

                    // Stop once the node is no larger than its smaller child.
                    if (child[workingIndex]!!.compareTo(child[swapIndex]!!) <= 0) {
                        break
                    }
                    swap(workingIndex, swapIndex)
                    workingIndex = swapIndex
                }
            }
        }

        // The removed node now sits just past the new end, at the old last slot; its b is set to
        // -1 and the slot is cleared before it is returned.
        return array[COUNTER_UPDATER.get(this)]!!.also {
            it.e(null)
            it.b = -1
            array[COUNTER_UPDATER.get(this)] = null
        }
    }

    fun siftUp(index: Int) {
        var workingIndex = index
        while (workingIndex > 0) {
            val array = items!!
            val parent = (workingIndex - 1) / 2

            val parentItem = array[parent]!!
            val currentItem = array[workingIndex]!!

            if (parentItem.compareTo(currentItem) <= 0) {
                break
            }

            swap(workingIndex, parent)
            workingIndex = parent
        }
    }

    fun swap(firstIndex: Int, secondIndex: Int) {
        val array = items!!
        val tmp = array[secondIndex]!!
        val tmp2 = array[firstIndex]!!

        array[firstIndex] = tmp
        array[secondIndex] = tmp2

        tmp.b = firstIndex
        tmp2.b = secondIndex
    }

    companion object {
        @JvmField
        val COUNTER_UPDATER: AtomicIntegerFieldUpdater<IndexedHeap> =
            AtomicIntegerFieldUpdater.newUpdater(IndexedHeap::class.java, "_size\$volatile")
    }
}
