/*
 * Shows one category page inside a background picker, sharing a ThemeCategoryState with the parent
 * fragment rather than the activity. On view binding it starts a retry, then in a separate
 * coroutine sets the category, turns on the online-only setting and loads themes, and starts two
 * launchers tied to the view lifecycle. Back presses record an event and pop the navigation back
 * stack.
 */
package com.norletor.privarix.presentation.fragment.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.theme.category.ThemeCategoryState
import com.norletor.privarix.data.model.Category
import app.binding.FragmentThemeBinding
import args.ArgumentDelegate
import kotlinx.coroutines.launch
import navigation.BackPressHandler
import app.theme.HiltThemeCategorySelectFragmentBase
import app.theme.ResumedBackgroundLauncher
import app.theme.ResumedThemeStateLauncher
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import tracking.trackEvent

open class ThemeCategoryWithSelectBackgroundFragment :
    HiltThemeCategorySelectFragmentBase<FragmentThemeBinding>(), BackPressHandler {

    /**
     * The page's category, from the fragment arguments the pager adapter sets; may be null.
     */
    val categoryArg: Category? by ArgumentDelegate(
        CATEGORY_ARGUMENT_KEY,
        null,
        Category::class.java
    )

    /**
     * Shared with the picker that hosts these pages (not the activity), so its category and
     * online-only setting stay with that picker.
     */
    val viewModel: ThemeCategoryState by viewModels({ requireParentFragment() })

    override fun getScreenName(): String? = null

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemeBinding =
        FragmentThemeBinding::inflate

    override val preferredHeight: Int? get() = 8

    override fun getRecyclerView(): EpoxyRecyclerView? = binding?.themeList

    override fun onViewBound(vb: FragmentThemeBinding) {
        // This retry and the setup below are separate coroutines; only the steps inside the second
        // one are ordered with each other.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.retry()
        }
        // Fragment scope, so it is not cancelled with the view; category and setOnlyOnline are
        // both applied before getThemes is called.
        lifecycleScope.launch {
            viewModel.category = categoryArg
            viewModel.setOnlyOnline()
            viewModel.getThemes()
        }
        viewLifecycleOwner.lifecycleScope.launch { ResumedBackgroundLauncher(this@ThemeCategoryWithSelectBackgroundFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { ResumedThemeStateLauncher(this@ThemeCategoryWithSelectBackgroundFragment).run() }
    }

    override fun onBackPressed() {
        trackEvent("scBackground_BACK")
        // With a null navController the event is still recorded but nothing is popped.
        navController?.popBackStack()
    }

    companion object {

        private const val CATEGORY_ARGUMENT_KEY = "category"
    }
}
