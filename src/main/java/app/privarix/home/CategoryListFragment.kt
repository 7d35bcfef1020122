/*
 * Shows the category collections tab: it shares the activity-scoped ThemeListViewModel, starts two
 * resume-bound collectors on the view lifecycle, and fills the recycler view through
 * CategoryListBuilder in its model-building mode.
 */
package app.privarix.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentHomeTabBinding
import kotlinx.coroutines.launch

class CategoryListFragment : HiltViewBindingFragment<FragmentHomeTabBinding>() {

    val viewModel: ThemeListViewModel by activityViewModels()
    override val logTag: String?
        get() {

            return null
        }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeTabBinding
        get() = HomeTabsBindingInflater


    override fun onBindingViewCreated(binding: FragmentHomeTabBinding) {
        // Both collectors run in the view lifecycle scope, so they end when the view is destroyed,
        // not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            collectHomeTabResume(this@CategoryListFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectCollectionsResume(this@CategoryListFragment)
        }

        val recyclerView = binding.rvData
        recyclerView.setItemSpacingDp(4)
        recyclerView.withModels(CategoryListBuilder(this, 0))
    }
}
