package com.norletor.privarix.presentation.fragment.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.theme.category.ThemeCategoryState
import com.norletor.privarix.data.model.Category
import app.binding.FragmentThemeBinding
import app.basket.PrefsProperty
import kotlinx.coroutines.launch
import navigation.BackPressHandler
import theme.ThemeCategorySelectFragmentBase
import tracking.trackEvent

open class ThemeCategoryWithSelectBackgroundFragment :
    ThemeCategorySelectFragmentBase<FragmentThemeBinding>(), BackPressHandler {

    /**
     * Read from preferences under "category"; may be null.
     */
    private val category: Category? by PrefsProperty(
        CATEGORY_ARGUMENT_KEY,
        null,
        Category::class.java
    )

    /**
     * Activity-scoped, so category and the online-only setting carry over to other fragments
     * sharing this state.
     */
    private val viewModel: ThemeCategoryState by activityViewModels()

    override fun getScreenName(): String? = null

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemeBinding =
        FragmentThemeBinding::inflate

    override fun getPreferredHeight(): Int? = 8

    override fun onViewBound(vb: FragmentThemeBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.retry()
        }
        // Category and online-only are set before getThemes in the same coroutine. This scope
        // outlives the view.
        lifecycleScope.launch {
            viewModel.category = category
            viewModel.setOnlyOnline()
            viewModel.getThemes()
        }
    }

    override fun onBackPressed() {
        // Only tracks the event, with no ad, then pops the back stack directly.
        trackEvent("scBackground_BACK")
        navController()?.popBackStack()
    }

    companion object {

        private const val CATEGORY_ARGUMENT_KEY = "category"
    }
}
