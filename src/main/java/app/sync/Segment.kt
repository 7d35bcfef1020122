package app.sync

/**
 * A segment of the semaphore's queue: its [id], the segment before it and its count of pointers.
 */
open class Segment(@JvmField val id: Long, @JvmField val prev: Segment?, @JvmField val pointers: Int)
