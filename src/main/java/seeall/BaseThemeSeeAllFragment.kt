package seeall

import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentHomeBinding
import app.epoxy.BaseFragment

/**
 * Base of the background picker: a screen holding the category pager ([pagerBinding]) inside
 * its own layout, with the page callback it registered on the pager.
 */
abstract class BaseThemeSeeAllFragment<VB : ViewBinding> : BaseFragment<VB>() {
    abstract val pagerBinding: FragmentHomeBinding?
    abstract var pageChangeCallback: ViewPager2.OnPageChangeCallback

    val onPageChangeCallback: ViewPager2.OnPageChangeCallback
        get() = pageChangeCallback
}
