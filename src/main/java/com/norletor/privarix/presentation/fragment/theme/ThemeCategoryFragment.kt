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
import app.theme.BaseThemeListFragment

open class ThemeCategoryFragment : BaseThemeListFragment<FragmentThemeBinding>() {

    /**
     * Read from preferences under "category"; null when nothing is stored.
     */
    private val category: Category? by PrefsProperty(
        CATEGORY_ARGUMENT_KEY,
        null,
        Category::class.java
    )

    /**
     * Shared with the activity, so setting category here replaces any value another fragment set.
     */
    private val viewModel: ThemeCategoryState by activityViewModels()

    override fun getScreenName(): String? = null

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemeBinding =
        FragmentThemeBinding::inflate

    override fun onViewBound(vb: FragmentThemeBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.category = category
            viewModel.getThemes()
        }
        // Uses the fragment's lifecycleScope, so retry outlives the view.
        lifecycleScope.launch {
            viewModel.retry()
        }
    }

    companion object {

        private const val CATEGORY_ARGUMENT_KEY = "category"
    }
}
