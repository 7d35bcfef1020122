/*
 * Rebuilds a view's ripple foreground after every layout change, so each new ripple is created
 * against the view's current bounds.
 */
package app.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import core.Analytics

class RippleLayoutListener(
    val background: Drawable?,
    val view: View,
    val colorRes: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Pressed and focused both use colorRes, which is resolved from Analytics.context()
        // resources on every layout. The saved background is the ripple's content, and with a null
        // mask the ripple is clipped to that background when it is non-null.
        view.foreground = RippleDrawable(
            ColorStateList(
                /* states = */
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_focused),
                ),
                /* colors = */
                arrayOf(
                    Analytics.context().resources.getColor(colorRes, null),
                    Analytics.context().resources.getColor(colorRes, null),
                ).toIntArray(),
            ),
            background,
            null,
        )
    }
}
