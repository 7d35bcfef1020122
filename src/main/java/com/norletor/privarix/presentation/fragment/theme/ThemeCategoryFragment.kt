/*
 * Renders one category page of themes, taking its Category from the arguments and sharing an
 * activity-scoped ThemeCategoryState with other pages in the same activity. On view binding it
 * points that state at this page's category, loads themes, starts ThemeCategoryStarter and asks
 * for a retry. collectBackgroundUpdates picks this page's list from the per-category map for
 * showThemes.
 */
package com.norletor.privarix.presentation.fragment.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.theme.category.ThemeCategoryState
import com.norletor.privarix.data.model.Category
import app.binding.FragmentThemeBinding
import args.ArgumentDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.theme.HiltThemeCategoryFragmentBase
import app.items.CallBackgroundItem
import app.theme.ThemeCategoryClickListener
import app.theme.ThemeCategoryStarter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.norletor.privarix.data.model.Theme

open class ThemeCategoryFragment : HiltThemeCategoryFragmentBase<FragmentThemeBinding>() {

    /**
     * The page's category, from the fragment arguments the pager adapter sets; null when nothing is stored.
     */
    val categoryArg: Category? by ArgumentDelegate(
        CATEGORY_ARGUMENT_KEY,
        null,
        Category::class.java
    )

    val viewModel: ThemeCategoryState by activityViewModels()

    override fun getScreenName(): String? = null

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemeBinding =
        FragmentThemeBinding::inflate

    override fun onViewBound(vb: FragmentThemeBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The shared state's category is set before getThemes in the same coroutine, so the
            // load call comes after this page's category is in place.
            viewModel.category = categoryArg
            viewModel.getThemes()
        }
        viewLifecycleOwner.lifecycleScope.launch { ThemeCategoryStarter(this@ThemeCategoryFragment).start() }
        // Uses the fragment's scope rather than the view's, so this retry is not cancelled when
        // the view is destroyed.
        lifecycleScope.launch {
            viewModel.retry()
        }
    }

    override fun getRecyclerView(): EpoxyRecyclerView? = binding?.themeList

    /** Shows this page's themes, or the empty text when there are none. */
    fun showThemes(themes: List<Theme>) {
        // With no binding, as after the view is gone, nothing is updated.
        val vb = binding ?: return
        vb.emptyView.visibility = if (themes.isEmpty()) View.VISIBLE else View.GONE
        vb.themeList.withModels {
            themes.forEach { theme -> add(CallBackgroundItem(theme, false, ThemeCategoryClickListener(this@ThemeCategoryFragment, theme, 0))) }
        }
    }

    /** Shows this page's entry of each new theme map; a newer map cancels an unfinished one. */
    suspend fun collectBackgroundUpdates() =
        viewModel.themesByCategory.collectLatest { themes -> showThemes(themes[categoryArg].orEmpty()) }

    companion object {

        private const val CATEGORY_ARGUMENT_KEY = "category"
    }
}
