/*
 * Serves as the shared base for see-all grid screens. Subclasses supply the title, column count,
 * spacing, a StateFlow of items and a per-item model factory. Once the view is bound, the fragment
 * sets up the back button, the title and a grid, then collects the flow while resumed. On each
 * emission it rebuilds the Epoxy models by calling the factory for every item in order.
 */
package app.privarix.seeall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.epoxy.BaseFragment
import com.airbnb.epoxy.EpoxyController
import customize.ui.SeeAllViewModel
import app.binding.FragmentSeeAllBinding
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class SeeAllFragment<T> : BaseFragment<FragmentSeeAllBinding>() {

    abstract val titleRes: Int
    abstract val spanCount: Int
    abstract val itemSpacingDp: Int
    abstract val itemFlow: StateFlow<List<T>>
    abstract fun createItemClickHandler(position: Int, data: Any?): EpoxyController.() -> Unit

    /**
     * The view model is taken from the parent fragment's store, so it is shared with the parent.
     * requireParentFragment throws if this fragment has no parent.
     */
    val viewModel: SeeAllViewModel by createViewModelLazy(
        SeeAllViewModel::class,
        { requireParentFragment().viewModelStore },
        { defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory },
    )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSeeAllBinding get() = FragmentSeeAllBinding::inflate
    override val preferredWidth: Int? get() = 8
    override val preferredHeight: Int? get() = 8

    override fun onBindingViewCreated(vb: FragmentSeeAllBinding) {
        // If binding is null, the view setup is skipped entirely.
        binding?.run {
            btnBack.setOnClickListener { dispatchBackPress() }
            tvTitle?.setText(getString(titleRes))
            recyclerView.run {
                // The column count comes from spanCount. For example, a spanCount of 3 lays items
                // out three per row.
                layoutManager = GridLayoutManager(this@SeeAllFragment.context, spanCount)
                setItemSpacingDp(itemSpacingDp)
            }
        }

        val flow = itemFlow
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view lifecycle reaches RESUMED and is cancelled when
            // it drops below that state. collectLatest drops a rebuild that is still running when
            // newer items arrive.
            this@SeeAllFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Rebuild the list models whenever the items change
                flow.collectLatest { items ->
                    binding?.recyclerView?.withModels {
                        // Each factory result is an EpoxyController extension that is invoked on
                        // the current controller, so its models are added in index order.
                        items.forEachIndexed { index, item -> createItemClickHandler(index, item).invoke(this) }
                    }
                }
            }
        }
    }
}
