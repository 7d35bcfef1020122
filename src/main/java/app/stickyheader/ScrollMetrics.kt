package app.stickyheader

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

// The sticky-header manager's scroll metrics under the short names its merged lambdas call.

internal fun StickyHeaderLinearLayoutManager.I0(state: RecyclerView.State): Int = computeVerticalScrollExtent(state)

internal fun StickyHeaderLinearLayoutManager.J0(state: RecyclerView.State): Int = computeVerticalScrollOffset(state)

internal fun StickyHeaderLinearLayoutManager.K0(state: RecyclerView.State): Int = computeVerticalScrollRange(state)
