package app.gesture

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.binding.BrasaTraBinding
import app.util.AppPreferences

/**
 * The preview's swipe-up hint (kind 1): an upward swipe on the hint turns the pager to the next
 * theme. Any finished touch on the hint hides it for good (pref_previewShowSwipeUp).
 */
class SwipeTouchListener(private val binding: BrasaTraBinding, private val kind: Int) : View.OnTouchListener {
    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> {
                if (downY - event.y > ViewConfiguration.get(v.context).scaledTouchSlop) {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                }
                AppPreferences.pref_previewShowSwipeUp = false
                v.visibility = View.GONE
            }
        }
        return true
    }
}
