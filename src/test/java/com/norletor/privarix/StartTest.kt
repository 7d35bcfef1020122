/*
 * Launches MainActivity under Robolectric and checks where startup settles and what back can reach
 * from there. The first-launch case must end on referenceActivity with the first-time flag
 * cleared. The returning case must end on home.
 */
package com.norletor.privarix

import android.os.Looper
import app.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start, from MainActivity through the splash to the onboarding on a first launch. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchEndsOnTheOnboardingAndBackDoesNotReturnToTheSplash() {
        AppPreferences.pref_isFirstTime = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main-looper tasks that fall due within the next five seconds, so delayed
        // startup work has happened before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals(R.id.referenceActivity, activity.navController.currentDestination?.id)
        assertFalse(AppPreferences.pref_isFirstTime)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun returningLaunchGoesFromTheSplashStraightHome() {
        val activity = launchHome()
        assertEquals(R.id.homeFragment, activity.destinationId)
        assertEquals(true, activity.arguments?.getBoolean("KEY_LAUNCHED_FROM_SPLASH"))
        // popBackStack returns false when there is nothing to pop, so home must be the only entry
        // on the stack.
        assertFalse(activity.navController.popBackStack())
    }
}
