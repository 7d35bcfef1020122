/*
 * Shows the home tab: it shares the activity-scoped ThemeListViewModel with CategoryListFragment,
 * starts four collectors on the view lifecycle once the binding's view exists, and builds the
 * recycler view's models with HomeModelBuilder in action 0.
 */
package app.privarix.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyRecyclerView
import app.binding.FragmentHomeTabBinding
import kotlinx.coroutines.launch

class HomeTabFragment : HiltBaseFragment<FragmentHomeTabBinding>() {

    val viewModel: ThemeListViewModel by activityViewModels()
    override val logTag: String?
        get() {

            return null
        }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeTabBinding
        get() = HomeTabBindingInflater


    override fun onBindingViewCreated(binding: FragmentHomeTabBinding) {
        // Each collector gets its own coroutine, so one suspended collection does not hold up the
        // others.
        viewLifecycleOwner.lifecycleScope.launch { resumedHomeCollector(this@HomeTabFragment) }
        viewLifecycleOwner.lifecycleScope.launch { resumedModelsCollector(this@HomeTabFragment) }
        viewLifecycleOwner.lifecycleScope.launch { resumedSecondaryCollector(this@HomeTabFragment) }
        viewLifecycleOwner.lifecycleScope.launch { resumedTrendingCollector(this@HomeTabFragment) }

        setupRecyclerView(binding.rvData)
    }

    private fun setupRecyclerView(recyclerView: EpoxyRecyclerView) {
        recyclerView.setItemSpacingDp(4)
        // A fresh HomeModelBuilder is made on each model build and given the EpoxyController
        // receiver as its argument.
        recyclerView.withModels { HomeModelBuilder(this@HomeTabFragment, 0).invoke(this) }
    }
}
