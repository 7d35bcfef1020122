package d2

import androidx.viewpager2.widget.ViewPager2

/** The home pager's initial page callback, before registerPageCallback replaces it: it reacts to no page change. */
@Suppress("ClassName")
class b_2(val kind: Int) : ViewPager2.OnPageChangeCallback()
