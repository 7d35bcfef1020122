// Stand-in for the dots indicator library (not served): a row of dots, one a page of the
// attached ViewPager2, the current one drawn wider and in the selected colour; a tap on a dot
// moves the pager there.
package com.tbuonomo.viewpagerdotsindicator

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val dots = ArrayList<View>()
    var dotsSize: Float = 16 * resources.displayMetrics.density
    var dotsSpacing: Float = 4 * resources.displayMetrics.density
    var dotsColor: Int = Color.GRAY
    var selectedDotColor: Int = Color.WHITE

    /** How many dot widths the selected dot takes. */
    var i: Float = 2.5f

    /** Progress mode: dots before the current page keep the selected colour. */
    var j: Boolean = false
    val m = ArgbEvaluator()
    var dotsClickable: Boolean = true

    /** The attached pager. */
    var pager: ViewPager2? = null
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = refreshDots()
    }
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = rebuildDots()
    }

    init {
        orientation = HORIZONTAL
    }

    fun attachTo(viewPager: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pager = viewPager
        viewPager.registerOnPageChangeCallback(pageCallback)
        viewPager.adapter?.registerAdapterDataObserver(dataObserver)
        rebuildDots()
    }

    private fun rebuildDots() {
        removeAllViews()
        dots.clear()
        val count = pager?.adapter?.itemCount ?: 0
        for (index in 0 until count) {
            val dot = View(context)
            dot.background = DotsGradientDrawable().apply { cornerRadius = dotsSize / 2 }
            dot.layoutParams = LayoutParams(dotsSize.toInt(), dotsSize.toInt()).apply {
                setMargins((dotsSpacing / 2).toInt(), 0, (dotsSpacing / 2).toInt(), 0)
            }
            dot.setOnClickListener {
                if (dotsClickable && index < count) pager?.setCurrentItem(index, true)
            }
            dots.add(dot)
            addView(dot)
        }
        refreshDots()
    }

    private fun refreshDots() {
        for (index in dots.indices) b(index)
    }

    /** Gives dot [index] its width and colour for the pager's current page. */
    fun b(index: Int) {
        val dot = dots[index]
        val current = pager?.currentItem ?: 0
        val selected = index == current || (j && index < current)
        dot.layoutParams = dot.layoutParams.apply {
            width = if (index == current) (dotsSize * i).toInt() else dotsSize.toInt()
        }
        (dot.background as DotsGradientDrawable).setColor(if (selected) selectedDotColor else dotsColor)
    }
}
