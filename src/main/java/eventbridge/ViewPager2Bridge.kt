package eventbridge

import androidx.viewpager2.widget.ViewPager2

/** A dots indicator's view of its ViewPager2: the page count and the pager to move. */
class ViewPager2Bridge(val viewPager: ViewPager2) {
    fun getCount(): Int = viewPager.adapter?.itemCount ?: 0
}
