package app.views

import android.view.View

object DrawableLoader {
    /** Sets [view]'s layout width to [width] pixels and lays it out again. */
    @JvmStatic
    fun setWidth(width: Int, view: View) {
        val params = view.layoutParams
        params.width = width
        view.requestLayout()
    }
}
