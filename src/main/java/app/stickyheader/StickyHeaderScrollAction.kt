/*
 * Defers a manager scroll into a no-argument function that returns the distance actually scrolled.
 */
package app.stickyheader

import androidx.recyclerview.widget.RecyclerView.Recycler as o0_2
import androidx.recyclerview.widget.RecyclerView.State as u0_2

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

class StickyHeaderScrollAction(
    private val manager: StickyHeaderLinearLayoutManager,
    private val position: Int,
    private val recycler: o0_2,
    private val state: u0_2,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        // position is passed as the scroll distance in pixels; kind 0 scrolls vertically and any
        // other value scrolls horizontally.
        0 -> manager.scrollVerticallyBy(position, recycler, state)
        else -> manager.scrollHorizontallyBy(position, recycler, state)
    }
}
