package com.norletor.privarix.presentation.fragment.seeall

import app.ads.showInterstitialAd
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.epoxy.BaseFragment
import base.EpoxyPageHost
import app.theme.category.CategoryPagerAdapter
import app.theme.category.CategoryTabsHost
import app.theme.category.SelectBackgroundCategoryPagerAdapter
import app.theme.category.ThemeCategoryState
import com.android.haki.ads.base.HakiAdView
import app.binding.FragmentHomeBinding
import app.binding.FragmentThemeSeeAllBinding
import functions.BindingInflater
import privarix.pager.PagerCallbackDispatcher
import seeall.BaseThemeSeeAllFragment
import app.privarix.seeall.ThemeSeeAllInflater
import util.dp
import util.setVisible

/**
 * Hosts paged background categories with tabs, using the home screen's pager layout embedded in
 * its own binding. setupTabs drives the pager through this host: createAdapter supplies the
 * adapter, and registerPageCallback hands back the page callback that onDestroyView later
 * unregisters. View setup hides the search box, pads and lifts the pager, wires the back button
 * and starts the ad view.
 */
class ThemeSeeAllFragment : BaseThemeSeeAllFragment<FragmentThemeSeeAllBinding>(), CategoryTabsHost, EpoxyPageHost {

    override val viewModel: ThemeCategoryState by viewModels()

    override lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback
    override var adapter: CategoryPagerAdapter? = null
    override val pagerBinding: FragmentHomeBinding? get() = binding?.categoryPager
    
    override val bindingInflater: BindingInflater<FragmentThemeSeeAllBinding>
        get() = ThemeSeeAllInflater
    override val logTag: String get() = "scCustomBackground"
    override val preferredWidth: Int? get() = 8
    override val preferredHeight: Int? get() = 8
    override fun onBackPressed() {
        // Logs the back event (maybe with an interstitial), then leaves the screen.
        showInterstitialAd("scCustomBackground_BACK", null) { navController?.popBackStack() }
    }

    /**
     * The fragment argument is ignored, and the adapter is always built for this fragment.
     */
    override fun createAdapter(fragment: BaseFragment<*>): CategoryPagerAdapter {
        return SelectBackgroundCategoryPagerAdapter(this)
    }

    /**
     * Keeping this reference is what lets onDestroyView remove the same callback from the
     * ViewPager2.
     */
    override fun registerPageCallback(callback: PagerCallbackDispatcher) {
        pageChangeCallback = callback
    }

    override fun onBindingViewCreated(vb: FragmentThemeSeeAllBinding) {
        setupTabs(this)

        binding?.run {
            categoryPager.flSearch.setVisible(false)
            // Padding takes pixels, so 16 dp is converted on each side and truncated, which gives
            // 44 px on a 2.75x screen.
            categoryPager.viewPager.setPadding(16f.dp.toInt(), 0, 16f.dp.toInt(), 0)
            // Pull the pager up so it overlaps the header
            categoryPager.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(0, -20f.dp.toInt(), 0, 0)
            }
            btnBack.setOnClickListener {
                onBackPressed()
            }
            HakiAdView.c(adView, null, 7)
        }
    }

    override fun onDestroyView() {
        adapter = null
        // pageChangeCallback is lateinit, so this line throws if registerPageCallback never ran
        // before the view is torn down.
        pagerBinding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }
}
