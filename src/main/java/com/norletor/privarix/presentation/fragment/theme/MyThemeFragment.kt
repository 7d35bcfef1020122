/*
 * Lists the user's own themes in an Epoxy grid and appends footer sections below them. loadData
 * asks the view model for the themes, and onViewBound collects themeItems so each emission
 * requests a model build while the recycler exists. The footer reads the flows' current values at
 * build time: the category header and popular-themes block are added on every build, while the
 * library header depends on cachedThemes. Header and placeholder hooks add nothing, and a theme
 * click passes through trackEventWithAd first.
 */
package com.norletor.privarix.presentation.fragment.theme

import actions.FragmentClickAction
import ads.BannerCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Theme
import app.binding.FragmentMyThemeBinding
import app.ads.pool.AdSession
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.launch
import models.SectionHeaderModel
import customize.ui.SpanSizeLambda
import theme.BaseMyThemeFragment
import app.theme.MyThemeViewModel
import app.theme.PopularThemesModel
import theme.ThemeClickAction
import tracking.trackEventWithAd
import utils.dpToPx

class MyThemeFragment : BaseMyThemeFragment<FragmentMyThemeBinding>() {

    override fun getRecyclerView(): EpoxyRecyclerView? = binding?.rvThemes

    override fun getScreenName(): String = "scTabMyTheme"

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyThemeBinding =
        FragmentMyThemeBinding::inflate

    override val preferredWidth: Int? get() = 0

    override val preferredHeight: Int? get() = 8

    override val viewModel: MyThemeViewModel by viewModels()

    override fun loadData() {
        // Tied to the view lifecycle, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadMyThemes()
        }
    }

    override fun onViewBound(vb: FragmentMyThemeBinding) {
        super.onViewBound(vb)
        val padding = 16f.dpToPx().toInt()
        // Bottom padding stays 0 while the other three sides get the same 16dp-derived value,
        // truncated by toInt.
        vb.rvThemes.setPadding(padding, padding, padding, 0)
        vb.adView.loadBanner(callback = BannerCallback(11))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection lasts until the view lifecycle ends; each new list rebuilds the models,
            // which is how addFooterModels sees updated values.
            viewModel.themeItems.collect {
                getRecyclerView()?.requestModelBuild()
            }
        }
    }

    override fun addHeaderModels(controller: EpoxyController) {}

    override fun addPlaceholders(controller: EpoxyController) {}

    override fun onThemeClick(item: Theme) {
        // super.onThemeClick runs only inside the lambda passed to trackEventWithAd.
        trackEventWithAd("scTabMyTheme_Item_CLICK", params = item.track()) {
            super.onThemeClick(item)
        }
    }

    override fun addFooterModels(controller: EpoxyController) {
        val categoryHeader = SectionHeaderModel(
            getString(R.string.category),
            R.drawable.ic_arrow_right,
            getString(R.string.category),
            FragmentClickAction(this, 16)
        )
        categoryHeader.spanSizeOverride(SpanSizeLambda(0))
        controller.add(categoryHeader)

        // The second argument is true exactly when cachedThemes is empty at build time; both flows
        // are read here as snapshots, not observed.
        val themesModel = PopularThemesModel(
            viewModel.themeItems.value,
            viewModel.cachedThemes.value.isEmpty(),
            ThemeClickAction(this, 0)
        )
        themesModel.spanSizeOverride(SpanSizeLambda(0))
        controller.add(themesModel)

        // Only added when the cache has entries, and this header has no click action.
        if (viewModel.cachedThemes.value.isNotEmpty()) {
            val libraryHeader = SectionHeaderModel(
                getString(R.string.theme_library),
                R.drawable.ic_arrow_right_small,
                getString(R.string.theme_library),
                null
            )
            libraryHeader.spanSizeOverride(SpanSizeLambda(0))
            controller.add(libraryHeader)
        }
    }

    companion object {
        /** A theme item's ad came on screen; the preview opens once it is closed. */
        @JvmStatic
        fun onItemAdShown(fragment: MyThemeFragment, theme: Theme, session: AdSession) {}

        /** After a theme item's ad: opens the theme's preview. */
        @JvmStatic
        fun onItemAdClosed(fragment: MyThemeFragment, theme: Theme, session: AdSession) =
            BrasaTraFragment.navigateToBackground(fragment.navController, theme, fragment, null)
    }
}
