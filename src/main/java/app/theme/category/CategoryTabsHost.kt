/*
 * Connects a ViewPager2 and its TabLayout to a category pager adapter for a fragment that supplies
 * the binding, view model, adapter slot and page callback. setupTabs creates the adapter once and
 * attaches it and the tab mediator only when the pager has no adapter. It then registers the page
 * callbacks and launches two collectors in the view lifecycle scope, which stop when the view is
 * destroyed.
 */
package app.theme.category

import com.norletor.privarix.data.model.Category
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentHomeBinding
import app.epoxy.BaseFragment
import privarix.pager.PagerCallbackDispatcher
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

interface CategoryTabsHost {
    val viewModel: ThemeCategoryState
    val pagerBinding: FragmentHomeBinding?
    var adapter: CategoryPagerAdapter?

    fun createAdapter(fragment: BaseFragment<*>): CategoryPagerAdapter {
        return CategoryPagerAdapter(fragment)
    }

    fun setupTabs(fragment: BaseFragment<*>) {
        // Does nothing while the binding is null. Call it only after the fragment's view exists,
        // because viewLifecycleOwner throws before then.
        pagerBinding?.run {
            if (adapter == null) {
                adapter = createAdapter(fragment)
            }

            viewPager.offscreenPageLimit = 2
            if (viewPager.adapter == null) {
                viewPager.adapter = adapter

                // Each tab is titled with its page's category name.
                val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = (adapter?.getItemAt(position) as? Category)?.name
                }
                tabLayoutMediator.attach()
            }

            // These two registrations sit outside the adapter check, so they run on every call to
            // setupTabs.
            registerPageCallback(
                PagerCallbackDispatcher(this@CategoryTabsHost, 3)
            )

            viewPager.registerOnPageChangeCallback(onPageChangeCallback)

            fragment.viewLifecycleOwner.lifecycleScope.launch {
                observeOnResumed(fragment)
            }
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                observeTabs(fragment)
            }
        }
    }

    fun registerPageCallback(callback: PagerCallbackDispatcher)

    val onPageChangeCallback: ViewPager2.OnPageChangeCallback
}
