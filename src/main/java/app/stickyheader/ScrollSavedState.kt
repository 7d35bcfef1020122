/*
 * Parcelable saved state for a scrolling layout manager: the parent state plus scroll position and
 * offset, written to the parcel and restored through a shared creator.
 */
package app.stickyheader

import android.os.Parcel
import android.os.Parcelable

import app.parcel3.MultiParcelCreator

data class ScrollSavedState(
    val superState: Parcelable,
    val scrollPosition: Int,
    val scrollOffset: Int,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The creator must read superState, scrollPosition and scrollOffset back in this same
        // order.
        out.writeParcelable(superState, flags)
        out.writeInt(scrollPosition)
        out.writeInt(scrollOffset)
    }

    override fun toString(): String =
        "SavedState(superState=$superState, scrollPosition=$scrollPosition, scrollOffset=$scrollOffset)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ScrollSavedState> =
            MultiParcelCreator(5) as Parcelable.Creator<ScrollSavedState>
    }
}
