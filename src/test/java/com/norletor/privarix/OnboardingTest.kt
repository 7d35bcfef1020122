/*
 * Starts MainActivity on a first launch and idles the main looper for 5 s, so navigation reaches
 * the single OnboardingFragment inside the nav host. It then checks that one Next click moves the
 * pager from page 0 to page 1.
 */
package com.norletor.privarix

import android.os.Looper
import app.binding.OnboardingBinding
import app.util.AppPreferences
import com.norletor.privarix.presentation.fragment.onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The onboarding pager, as the first launch reaches it; Next turns the page. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun nextTurnsThePage() {
        // A true value routes the start to onboarding, while the other tests set it to false.
        AppPreferences.pref_isFirstTime = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        val onboarding = host.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single()
        val binding = onboarding.binding as OnboardingBinding

        assertEquals(0, binding.viewPager.currentItem)
        binding.btnNext.performClick()
        // Runs the posted page change before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.viewPager.currentItem)
    }
}
