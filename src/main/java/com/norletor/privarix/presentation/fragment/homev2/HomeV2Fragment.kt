/*
 * Hosts the home screen's category ViewPager2 and gives the category tab logic what it needs: the
 * activity-shared HomeViewModel as the CategoryViewModel, the binding, the pager adapter and a
 * page-change callback. The callback starts as a default one and is replaced through
 * registerPageCallback. setUpBinding registers whichever callback is current at that moment, so a
 * replacement must come before it to reach the pager. onDestroyView drops the adapter and
 * unregisters the callback from the pager.
 */
package com.norletor.privarix.presentation.fragment.homev2

import analytics.logEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import base.ViewBindingHost
import app.theme.category.CategoryPagerAdapter
import app.theme.category.CategoryTabsHost
import category.CategoryViewModel
import d2.b_2
import app.binding.FragmentHomeBinding
import app.privarix.home.HiltHomeBaseFragment
import app.privarix.home.HomeBindingInflater
import app.privarix.home.HomeV2ClickHandler
import home.HomeViewModel
import pager.CategoryPageCallback
import ui.FragmentClickAction
import util.setOnClickRippleListener

class HomeV2Fragment : HiltHomeBaseFragment<FragmentHomeBinding>(), CategoryTabsHost,
    ViewBindingHost {

    override fun getScreenName(): String = "scTheme"
    private var listener: CategoryPagerAdapter? = null
    /**
     * Scoped to the activity, so the same HomeViewModel outlives this fragment's view and is
     * shared with the activity's other fragments.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private var pageCallback: ViewPager2.OnPageChangeCallback = b_2(1)
    override fun registerPageCallback(callback: CategoryPageCallback) {
        pageCallback = callback
    }

    override var adapter: CategoryPagerAdapter? get() = listener; set(adapter) {
       listener = adapter
    }

    override val onPageChangeCallback: ViewPager2.OnPageChangeCallback get() {
        return pageCallback
    }

    override val viewModel: CategoryViewModel get() {
        return homeViewModel
    }

    override val pagerBinding: FragmentHomeBinding? get() {
        // Null while the fragment has no view.
        return binding as FragmentHomeBinding?
    }

    override fun getToolbarVisibility(): Int? {
        return View.VISIBLE
    }

    override fun getFooterVisibility(): Int? {
        return View.GONE
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding get() {
        return HomeBindingInflater
    }

    override fun setUpBinding(vb: FragmentHomeBinding) {
        viewBindingHostSetup(this)
        vb.flSearch.setOnClickRippleListener(FragmentClickAction(this, 14))
        vb.viewPager.apply {
            // Keeps four pages built on each side of the current one, so moving between nearby
            // category tabs does not recreate them.
            offscreenPageLimit = 4
            registerOnPageChangeCallback(pageCallback)
        }
    }

    override fun onBackPressed() {
        logEvent("scTheme_BACK", callback = HomeV2ClickHandler(this, 1))
    }

    override fun onDestroyView() {
        adapter = null
        pagerBinding?.viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
        (binding as FragmentHomeBinding?)?.viewPager?.unregisterOnPageChangeCallback(this.pageCallback)
        super.onDestroyView()
    }
}
