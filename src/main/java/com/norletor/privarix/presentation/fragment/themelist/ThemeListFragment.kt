/*
 * Shows the themes of one category, which is read from the fragment arguments, with back, sort and
 * close buttons, a banner ad and item spacing set up in setupBinding. Setup launches two
 * coroutines on the view lifecycle scope, so both are cancelled when the view is destroyed. One
 * loads the category into the binding, and the other starts whatever or not a category is present.
 * Companion functions route to this screen through CategoryNavigator or the nav controller. Back
 * and close run their action inside the block passed to logEvent.
 */
package com.norletor.privarix.presentation.fragment.themelist

import analytics.logEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ads.pool.AdSession
import app.di.AppContainer
import app.themes.CategoryLoadCoroutine
import app.themes.CategoryNavigator
import app.epoxy.BaseFragment
import com.norletor.privarix.R
import app.themes.ThemeListClickListener
import app.themes.ThemeListStartCoroutine
import androidx.lifecycle.lifecycleScope
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.databinding.FragmentThemeListBinding
import kotlinx.coroutines.launch
import themelist.BaseThemeFragment
import themelist.ThemeListViewModel
import args.ArgumentDelegate

class ThemeListFragment : BaseThemeFragment<FragmentThemeListBinding>() {

    /**
     * Null when the argument is absent, which is the case that skips the category load in
     * setupBinding.
     */
    val category: Category? by ArgumentDelegate("KEY_CATEGORY", null, Category::class.java)
    /**
     * Scoped to this fragment and built by the shared AppContainer factory.
     */
    val viewModel: ThemeListViewModel by viewModels { AppContainer.viewModelFactory }


    /**
     * The same prefix is used in the back and close event names below.
     */
    override fun getScreenName() = "scCategory"

    override fun getEmptyIconRes(): Int? = 8

    override fun getErrorIconRes(): Int? = 8

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemeListBinding =
        FragmentThemeListBinding::inflate


    override fun setupBinding(vb: FragmentThemeListBinding) {

        vb.btnBack.setOnClickListener { onBack() }

        vb.btnSort.setOnClickListener(ThemeListClickListener(this, 1))

        vb.adView.loadAd()

        vb.themeList.setItemSpacingDp(8)

        vb.btnClose.setOnClickListener {
            // The activity closes from inside the logging block, so closing depends on logEvent
            // invoking it.
            logEvent("scCategory_CLOSE") {
                activity?.finish()
            }
        }

        // A missing category skips loading, but the list is still collected.
        category?.let { cat ->
            viewLifecycleOwner.lifecycleScope.launch {
                CategoryLoadCoroutine(this@ThemeListFragment, cat, vb).run()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            ThemeListStartCoroutine(this@ThemeListFragment).run()
        }
    }

    companion object
    {
        /** Opens the theme list of [category]; without one the list opens empty. */
        @JvmStatic
        fun open(fragment: BaseFragment<*>, category: Category?) {
            if (category != null) {
                CategoryNavigator.navigateToCategory(fragment, category)
            } else {
                fragment.navController?.navigate(R.id.categoryNavigation)
            }
        }

        // Same as open, while navigateToCategory below needs a non-null category and always goes
        // through CategoryNavigator.
        @JvmStatic
        fun navigate(fragment: BaseFragment<*>, category: Category?) = open(fragment, category)

        @JvmStatic
        fun navigateToCategory(fragment: BaseFragment<*>, category: Category) =
            CategoryNavigator.navigateToCategory(fragment, category)
    }

    /** After the ad that a leaving step shows, leaves the screen. */
    fun handleResult(session: AdSession) {
        // navController is nullable, so the pop is skipped when it is null.
        navController?.popBackStack()
    }

    override fun onBack() {
        logEvent("scCategory_BACK") {
            super.onBack()
        }
    }
}
