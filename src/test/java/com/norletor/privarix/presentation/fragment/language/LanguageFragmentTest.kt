/*
 * Walks a first launch from onboarding to the language screen, then checks that screen's back
 * handling, its initial selection and the effect of saving a new choice. The preferences are set
 * before the activity is built, because the start flow reads them at launch. Onboarding is
 * advanced with Next until Get Start appears, so the test does not depend on the number of pages.
 */
package com.norletor.privarix.presentation.fragment.language

import com.norletor.privarix.settle
import com.norletor.privarix.tapOn
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.binding.LanguageFragmentBinding
import app.binding.OnboardingBinding
import app.binding.RadioOptionBinding
import app.util.AppPreferences
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.presentation.fragment.onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The first launch's onboarding ends on the language screen; the chosen language is stored and applied. */
@RunWith(RobolectricTestRunner::class)
class LanguageFragmentTest {
    /**
     * Runs before each test, ahead of building MainActivity.
     */
    @Before
    fun setUp() = TestBackend.use()

    /**
     * Ten settling rounds, used for every wait in this test.
     */
    private fun idle() = settle(10)

    @Test
    fun firstLaunchChoosesTheLanguageThenGoesHome() {
        // pref_isFirstTime true sends the launch through onboarding; pref_language "en" decides
        // which row starts checked.
        AppPreferences.pref_isFirstTime = true
        AppPreferences.pref_language = "en"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        val onboarding = host.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single().binding as OnboardingBinding
        // Presses Next and settles after each page, stopping once Get Start is visible.
        while (onboarding.tvGetStart.visibility != View.VISIBLE) { onboarding.btnNext.performClick(); idle() }
        onboarding.tvGetStart.performClick()
        idle()
        assertEquals(R.id.languageFragment, activity.navController.currentDestination?.id)
        val language = host.childFragmentManager.fragments.filterIsInstance<LanguageFragment>().single()
        val binding = language.binding as LanguageFragmentBinding
        // Launched from the splash flow: no back button, and Back stays here.
        assertEquals(View.GONE, binding.flBack.visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.languageFragment, activity.navController.currentDestination?.id)

        // The current language is checked; the user taps Español's radio and saves.
        assertEquals(listOf("en"), language.viewModel.languageList.value.filter { it.isSelected }.map { it.language.locale })
        // One laid-out row per entry of LanguageUtils.languageList.
        assertEquals(LanguageUtils.languageList.size, binding.recyclerView.childCount)
        val spanish = binding.recyclerView.getChildAt(1)
        // tapOn hits the radio button inside the row rather than clicking the row itself.
        spanish.tapOn(RadioOptionBinding.bind(spanish).button)
        idle()
        binding.btnNext.performClick()
        idle()

        // The choice is both stored in preferences and applied as the app-wide locale through
        // AppCompatDelegate.
        assertEquals("es", AppPreferences.pref_language)
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Saving from the first-launch flow continues to home instead of going back.
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }
}
