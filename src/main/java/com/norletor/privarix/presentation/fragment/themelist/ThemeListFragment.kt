package com.norletor.privarix.presentation.fragment.themelist

import analytics.logEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norletor.privarix.data.model.Category
import databinding.FragmentThemeListBinding
import kotlinx.coroutines.launch
import themelist.BaseThemeFragment
import themelist.ThemeListViewModel
import args.ArgumentDelegate

class ThemeListFragment : BaseThemeFragment<FragmentThemeListBinding>() {

    /**
     * Optional argument; null when the fragment was opened without a category.
     */
    private val category: Category? by ArgumentDelegate("KEY_CATEGORY", null, Category::class.java)
    private val themeListVM: ThemeListViewModel by viewModels()


    override fun getScreenName() = "scCategory"

    override fun getEmptyIconRes(): Int? = 8

    override fun getErrorIconRes(): Int? = 8

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemeListBinding =
        FragmentThemeListBinding::inflate


    override fun setupBinding(vb: FragmentThemeListBinding) {

        vb.btnBack.setOnClickListener { onBack() }

        vb.adView.c()

        vb.themeList.setItemSpacingDp(8)

        vb.btnClose.setOnClickListener {
            // Finishing is passed as logEvent's block; activity is null once detached, so the
            // block then does nothing.
            logEvent("scCategory_CLOSE") {
                activity?.finish()
            }
        }

        // A missing category skips initialization, but start() still runs. With lifecycleScope's
        // immediate main dispatcher, initWithCategory runs up to its first suspension before
        // start() is launched.
        category?.let { cat ->
            viewLifecycleOwner.lifecycleScope.launch {
                themeListVM.initWithCategory(cat, vb)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            themeListVM.start()
        }
    }

    companion object

    override fun onBack() {
        logEvent("scCategory_BACK") {
            super.onBack()
        }
    }
}
