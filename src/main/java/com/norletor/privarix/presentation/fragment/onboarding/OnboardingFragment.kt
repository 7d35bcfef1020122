/*
 * Builds the onboarding screen from a view pager whose adapter is tied to the host activity, with
 * a dots indicator attached to it and a page-change callback that is registered when the view is
 * bound and removed in onDestroyView. When the full-screen onboarding preference is off, a banner
 * ad loads and the start button shows the continue text instead. Both buttons pass their clicks to
 * dispatcher objects that get the binding.
 */
package com.norletor.privarix.presentation.fragment.onboarding

import app.ads.interceptor.ClickHandler
import app.binding.OnboardingBinding
import app.dispatch2.ClickDispatcher
import app.epoxy.BaseFragment
import functions.BindingInflater
import app.onboarding.OnboardingPageFactory
import app.onboarding.OnboardingPagerAdapter
import app.util.AppPreferences
import app.util.setGradientText
import privarix.pager.PagerCallbackDispatcher
import com.norletor.privarix.R

class OnboardingFragment :
    BaseFragment<OnboardingBinding>() {

    override val logTag: String?
        get() = null
    override val bindingInflater: BindingInflater<OnboardingBinding>
        get() = OnboardingPageFactory

    /**
     * Read once when the fragment is constructed, so it keeps the preference value from that
     * moment.
     */
    val isPremium = AppPreferences.pref_onboardingFullScreen

    private val pageChangeCallback = PagerCallbackDispatcher(this, 4)

    override fun onBindingViewCreated(binding: OnboardingBinding) {
        binding.apply {
            tvGetStart.setGradientText(true)

            viewPager.apply {
                offscreenPageLimit = 1
                adapter = OnboardingPagerAdapter(requireActivity())
                dotsIndicator.attachTo(this)
                registerOnPageChangeCallback(pageChangeCallback)
            }

            // Ads are only shown when the full screen onboarding is off
            if (!AppPreferences.pref_onboardingFullScreen) {
                adView.loadAd()
                this@OnboardingFragment.binding?.tvGetStart?.text = getString(R.string.text_continue)
            }

            btnNext.setOnClickListener(ClickDispatcher(this, 28))

            tvGetStart.setOnClickListener(ClickHandler(3, this@OnboardingFragment, this))
        }
    }

    override val preferredHeight: Int? get() = 8

    override val preferredWidth: Int? get() = 8

    override fun onDestroyView() {
        // The callback instance lives as long as the fragment, so it must come off the old pager
        // before a new view registers it again.
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }
}
