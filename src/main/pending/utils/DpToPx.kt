package utils

/** This many dp in pixels at the screen's density (8dp at density 2.0 gives 16px). */
fun Float.dpToPx(): Float = app.util.dpToPx(this)
