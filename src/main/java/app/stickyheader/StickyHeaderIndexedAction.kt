/*
 * Wraps a manager call chosen by kind on the stored state as a no-argument function returning its
 * result; any kind outside 0 to 4 runs K0.
 */
package app.stickyheader

import androidx.recyclerview.widget.RecyclerView.State as u0_2

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

class StickyHeaderIndexedAction(
    private val manager: StickyHeaderLinearLayoutManager,
    private val state: u0_2,
    private val kind: Int,
) : () -> Any? {
    // Kinds 3 to 5 repeat the calls of kinds 0 to 2.
    override operator fun invoke(): Any? = when (kind) {
        0 -> manager.I0(state)
        1 -> manager.J0(state)
        2 -> manager.K0(state)
        3 -> manager.I0(state)
        4 -> manager.J0(state)
        else -> manager.K0(state)
    }
}
