/*
 * Defers the manager's onFocusSearchFailed call into a no-argument function; the position field is
 * passed as the focus search direction, and the result is the view returned.
 */
package app.stickyheader

import android.view.View

import androidx.recyclerview.widget.RecyclerView.Recycler as o0_2
import androidx.recyclerview.widget.RecyclerView.State as u0_2

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

class StickyHeaderViewAction(
    private val manager: StickyHeaderLinearLayoutManager,
    private val view: View,
    private val position: Int,
    private val recycler: o0_2,
    private val state: u0_2,
) : () -> Any? {
    override operator fun invoke(): Any? =
        manager.onFocusSearchFailed(view, position, recycler, state)
}
