/*
 * Defers the manager's scroll vector computation for a fixed position into a no-argument function.
 */
package app.stickyheader

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

class StickyHeaderLayoutAction(
    private val manager: StickyHeaderLinearLayoutManager,
    private val position: Int,
) : () -> Any? {
    override operator fun invoke(): Any? = manager.computeScrollVectorForPosition(position)
}
