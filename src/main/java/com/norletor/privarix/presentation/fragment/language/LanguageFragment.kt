package com.norletor.privarix.presentation.fragment.language

import analytics.logFragmentEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.ViewBindingHost
import com.android.haki.ads.base.HakiAdView
import app.binding.LanguageFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import language.HiltLanguageBaseFragment
import app.language.LanguageBindingInflater
import app.language.LanguageClickListener
import app.language.LanguageFragmentCallback
import app.language.LanguageViewModel
import prefs.SharedPrefs
import util.setVisibleOrGone

class LanguageFragment : HiltLanguageBaseFragment<LanguageFragmentBinding>(), ViewBindingHost {
    val viewModel: LanguageViewModel by viewModels()

    /**
     * Read as Boolean? with a default of false. Callers compare with == false, so a null value is
     * handled the same as true.
     */
    private val launchedFromSplashPref =
        SharedPrefs("KEY_LAUNCHED_FROM_SPLASH", false, Boolean::class.javaObjectType)
    val isLaunchedFromSplash: Boolean? by launchedFromSplashPref

    override fun onBackPressed() {
        // Back is ignored when the screen was opened from the splash flow.
        if (isLaunchedFromSplash == false)
            // Runs only when the flag is exactly false.
            logFragmentEvent(this, "scLanguage_BACK", callback = LanguageFragmentCallback(this, 0))
    }

    override fun getScreenName(): String = "scLanguage"

    override fun getToolbarVisibility(): Int? = View.GONE

    override fun getFooterVisibility(): Int? = View.GONE

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> LanguageFragmentBinding {
        return LanguageBindingInflater
    }

    override fun setUpBinding(vb: LanguageFragmentBinding) {
        HakiAdView.c(vb.flAds, null, 7)
        val flBack = vb.flBack
        // Uses the same rule as onBackPressed: the back button is shown only when the flag is
        // exactly false.
        flBack.setVisibleOrGone(isLaunchedFromSplash == false)
        // List creation and collection run in separate coroutines, so the collector is not held up
        // while the list is built.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.createLanguageModelList(requireContext())
        }
        // Collects while the view is at least STARTED, and each new list replaces the adapter
        // contents.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.languageModelList.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    vb.recyclerView.adapterWithDiffer.submit(it)
                }
        }
        vb.btnNext.setOnClickListener(LanguageClickListener(this, 0))
        flBack.setOnClickListener(LanguageClickListener(this, 1))
    }
}
