/*
 * Shows a list screen backed by a SeeAllViewModel that is shared with the host activity. When
 * views are bound, two coroutines start on the view lifecycle scope: one collects the see-all data
 * and one observes UI events. Both stop when the view is destroyed. Items in the list get 8 dp of
 * spacing.
 */
package com.norletor.privarix.presentation.fragment.customize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BindingCallbacks
import com.android.haki.ads.base.HakiAdView
import customize.CustomizeBaseFragment
import customize.ui.SeeAllViewModel
import databinding.FragmentCustomizeBinding
import events.logEventAndRun
import kotlinx.coroutines.launch

class CustomizeFragment : CustomizeBaseFragment<FragmentCustomizeBinding>(), BindingCallbacks {

    override val preferredWidthDp: Int? get() = 0
    override val preferredHeightDp: Int? get() = 8
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance, and
     * its state outlives this fragment.
     */
    val viewModel: SeeAllViewModel by activityViewModels()
    override val logTag: String get() = "scCustom"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomizeBinding
        get() = FragmentCustomizeBinding::inflate

    override fun onBackPressed() {
        // The back event is logged first, then the fragment navigates back.
        logEventAndRun("scCustom_BACK") { navigateBack() }
    }

    override fun bindViews(vb: FragmentCustomizeBinding) {
        viewLifecycleOwner.lifecycleScope.launch { collectSeeAllData() }
        // Works on the binding property rather than vb; if binding is null, the block is skipped.
        this.binding?.apply {
            HakiAdView.c(adView, null, 7)
            recyclerView.setItemSpacingDp(8)

        }
        viewLifecycleOwner.lifecycleScope.launch { observeUiEvents() }
    }
}
