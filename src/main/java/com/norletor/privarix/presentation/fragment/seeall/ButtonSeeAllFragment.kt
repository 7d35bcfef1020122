/*
 * Shows trending buttons in a paged grid of two columns, eight per page, with one item model built
 * per button by SeeAllModelBuilder. When the view is created it loads the buttons if needed and
 * sets up the bottom inline ad, and the back press goes through an ad call that pops the back
 * stack when it completes.
 */
package com.norletor.privarix.presentation.fragment.seeall

import ads.showAd
import base.EpoxyPageHost
import com.android.haki.ads.base.HakiAdView
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Button
import app.binding.FragmentSeeAllBinding
import functions.ItemModel
import seeall.BaseButtonSeeAllFragment
import app.privarix.seeall.SeeAllModelBuilder

class ButtonSeeAllFragment : BaseButtonSeeAllFragment<Button>(), EpoxyPageHost {
    override fun getItems() = viewModel.buttons
    override val spanCount: Int get() = 2
    override val pageSize: Int get() = 8
    override val titleResId: Int get() = R.string.title_trending_buttons

    override fun createModel(position: Int, data: Button): ItemModel {
        return SeeAllModelBuilder(position, data, this)
    }

    override fun onBindingViewCreated(vb: FragmentSeeAllBinding) {
        super.onBindingViewCreated(vb)
        // The load runs only when the button list is empty, so a recreated view keeps what the
        // view model already holds.
        if (viewModel.buttons.value.isEmpty()) {
            viewModel.load()
        }
        vb.adView.apply {
            placementId = "scBtnCall_INLINE_Bottom"
            HakiAdView.c(this, null, 7)
        }
    }
    override fun onBackPressed() {
        "scBtnCall_BACK".showAd { getNavController()?.popBackStack() }
    }

    override val logTag: String get() = "scBtnCall"
}
