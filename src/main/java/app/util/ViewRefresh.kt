package app.util

import android.view.View

/** Redraws [view] and lays it out again, after the ad behind a native ad part changed. */
fun refreshView(view: View) {
    view.invalidate()
    view.requestLayout()
}
