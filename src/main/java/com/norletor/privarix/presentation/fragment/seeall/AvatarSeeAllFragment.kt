/*
 * Shows trending avatars in a paged grid of three columns, twenty per page, with one item model
 * built per avatar by SeeAllModelBuilder. When the view is created it loads the list if needed and
 * sets up the bottom inline ad, and the back press goes through an ad call that pops the back
 * stack when it completes.
 */
package com.norletor.privarix.presentation.fragment.seeall

import ads.showAd
import base.EpoxyPageHost
import com.android.haki.ads.base.HakiAdView
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Avatar
import app.binding.FragmentSeeAllBinding
import functions.ItemModel
import seeall.BaseSeeAllFragment
import app.privarix.seeall.SeeAllModelBuilder

class AvatarSeeAllFragment : BaseSeeAllFragment<Avatar>(), EpoxyPageHost {
    override fun getItems() = viewModel.items
    override val spanCount: Int get() = 3
    override val pageSize: Int get() = 20
    override val titleResId: Int get() = R.string.title_trending_avatars

    override fun createModel(position: Int, data: Avatar): ItemModel {
        return SeeAllModelBuilder(position, data, this)
    }

    override fun onBindingViewCreated(vb: FragmentSeeAllBinding) {
        super.onBindingViewCreated(vb)
        // The load runs only when the list is empty, so a recreated view reuses the avatars the
        // view model already holds instead of fetching them again.
        if (viewModel.items.value.isEmpty()) {
            viewModel.load()
        }
        vb.adView.apply {
            placementId = "scAvatar_INLINE_Bottom"
            HakiAdView.c(this, null, 7)
        }
    }
    override fun onBackPressed() {
        "scAvatar_BACK".showAd { getNavController()?.popBackStack() }
    }

    override val logTag: String get() = "scAvatar"
}
