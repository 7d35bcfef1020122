package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [itemHeight] px below every row of a vertical list but the last. The line's band is
 * filled with [backgroundColor]; the [dividerDrawable] is drawn over it, inset by [leadingMargin]
 * and [trailingMargin]. With [isVerticalItemDecorationEnabled] a line of the same width also
 * follows each row's end edge.
 */
class LineDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    var backgroundColor: Int = Color.TRANSPARENT
    val dividerDrawable: Drawable = GradientDrawable().apply { setColor(Color.WHITE) }
    var itemHeight: Int = Math.round(context.resources.displayMetrics.density)
    var leadingMargin: Int = 0
    var trailingMargin: Int = 0
    var isVerticalItemDecorationEnabled: Boolean = true

    private val backgroundPaint = Paint()

    private fun hasLineBelow(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && position < (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, if (isVerticalItemDecorationEnabled) itemHeight else 0, if (hasLineBelow(parent, view)) itemHeight else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        backgroundPaint.color = backgroundColor
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasLineBelow(parent, child)) {
                val top = child.bottom + Math.round(child.translationY)
                canvas.drawRect(child.left.toFloat(), top.toFloat(), child.right.toFloat(), (top + itemHeight).toFloat(), backgroundPaint)
                dividerDrawable.setBounds(child.left + leadingMargin, top, child.right - trailingMargin, top + itemHeight)
                dividerDrawable.draw(canvas)
            }
            if (isVerticalItemDecorationEnabled) {
                dividerDrawable.setBounds(child.right, child.top, child.right + itemHeight, child.bottom)
                dividerDrawable.draw(canvas)
            }
        }
    }
}
