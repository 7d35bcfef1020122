package util

import android.view.View
import app.util.dpToPx
import app.util.setVisibleOrGone
import app.util.setOnClickRippleListener as setRippleClickListener

/** This many dp in pixels. */
val Float.dp: Float
    get() = dpToPx(this)

/** Shows the view, or removes it from the layout. */
fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)

/** Runs [action] on a tap, with the ripple feedback of [app.util.setOnClickRippleListener]. */
fun View.setOnClickRippleListener(action: () -> Any?) = setRippleClickListener { action() }

/** Shows the view, or removes it from the layout. */
fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)
