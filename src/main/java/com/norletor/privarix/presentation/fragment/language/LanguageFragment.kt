package com.norletor.privarix.presentation.fragment.language

import app.analytics.Analytics
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.android.haki.ads.base.HakiAdView
import app.ads.pool.MultiActionLambda
import app.binding.LanguageFragmentBinding
import androidx.navigation.NavOptions
import com.norletor.privarix.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import language.HiltLanguageBaseFragment
import app.language.LanguageBindingInflater
import app.language.LanguageClickListener
import app.language.LanguageFragmentCallback
import app.language.ApplyLocaleContinuation
import app.language.LanguageViewModel
import app.language.collectStartedLanguageState
import app.util.setVisibleOrGone
import navigation.BackPressHandler

class LanguageFragment : HiltLanguageBaseFragment<LanguageFragmentBinding>(), BackPressHandler {
    val viewModel: LanguageViewModel by viewModels()

    /**
     * The nav argument the splash flow passes; false when the screen is opened without it.
     */
    val isLaunchedFromSplash: Boolean?
        get() = arguments?.getBoolean("KEY_LAUNCHED_FROM_SPLASH", false) ?: false

    /** Opened from the preview flow: saving goes on to its next step. */
    val arg_isFromPreview: Boolean?
        get() = arguments?.getBoolean("arg_isFromPreview", false)

    override fun onBackPressed() {
        // Back is ignored when the screen was opened from the splash flow.
        if (isLaunchedFromSplash == false)
            // Runs only when the flag is exactly false.
            Analytics.logFragmentEvent(this, "scLanguage_BACK", null, LanguageFragmentCallback(this, 0))
    }

    override val logTag: String get() = "scLanguage"

    override val preferredWidth: Int? get() = View.GONE

    override val preferredHeight: Int? get() = View.GONE

    override val bindingInflater get() = LanguageBindingInflater

    override fun onBindingViewCreated(vb: LanguageFragmentBinding) {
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
            viewModel.languageList.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    vb.recyclerView.withModels { MultiActionLambda(it, this@LanguageFragment, vb, 6).invoke(this) }
                }
        }
        vb.btnNext.setOnClickListener(LanguageClickListener(this, 0))
        flBack.setOnClickListener(LanguageClickListener(this, 1))
    }

    /**
     * After the save click's ad: applies and stores the chosen locale, then leaves the screen.
     */
    suspend fun loadBanner(fragment: LanguageFragment) {
        ApplyLocaleContinuation(fragment.viewModel).invoke()
        fragment.goBack()
    }

    /**
     * Leaves the screen: to the preview flow's next step when opened from it, to home on the
     * first launch's flow, else back where it came from.
     */
    fun goBack() {
        val navController = navController ?: return
        when {
            arg_isFromPreview == true -> navController.navigate(
                R.id.action_languageFragment_to_customDescriptionFragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.ringtonePreviewFragment, true).build()
            )
            isLaunchedFromSplash == true -> navController.navigate(
                R.id.homeFragment,
                bundleOf("KEY_LAUNCHED_FROM_SPLASH" to true),
                NavOptions.Builder().setPopUpTo(R.id.languageFragment, true).build()
            )
            else -> navController.navigateUp()
        }
    }

    /** Shows the language list and the save button's state while the screen is started. */
    suspend fun observeLanguages() {
        binding?.let { collectStartedLanguageState(it) }
    }
}
