/*
 * Returns a new Segment with the given id, predecessor and 0.
 */
package app.sync

object SegmentFactory : (Long, Segment?) -> Segment {
    override fun invoke(id: Long, prev: Segment?): Segment {
        return Segment(id, prev, 0)
    }
}
