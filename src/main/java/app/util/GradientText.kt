package app.util

import android.widget.TextView

/** [setGradientText] in the form that takes the view as its first argument. */
fun setGradientText(view: TextView, enabled: Boolean) = view.setGradientText(enabled)
