/*
 * Checks the settings screen reached through the bottom navigation. A switch row's state is stored
 * in preferences and is shown again after leaving the tab and reopening it. The language row opens
 * the language screen, whose back button returns to settings. setUp launches MainActivity past
 * onboarding and selects the settings tab, so every test starts on it. row() rebinds a list child
 * on each call, so it reads the current view after any rebuild.
 */
package com.norletor.privarix.presentation.fragment.setting

import com.norletor.privarix.settle
import com.norletor.privarix.tapOn
import android.view.View
import app.binding.FragmentSettingBinding
import app.binding.LanguageFragmentBinding
import app.binding.SwitchRowBinding
import app.util.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.presentation.fragment.language.LanguageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings screen from the bottom navigation. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        TestBackend.use()
        AppPreferences.pref_isFirstTime = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        openSettings()
    }

    private fun idle() = settle(10)

    private fun openSettings() {
        // Setting selectedItemId switches tabs through the bottom navigation's own selection
        // listener.
        activity.findViewById<BottomNavigationView>(R.id.navigationBar)!!.selectedItemId = R.id.menuSetting
        idle()
    }

    /**
     * Returns the one fragment of type F among the nav host's children; single() throws if there
     * is none or more than one.
     */
    private inline fun <reified F> fragment(): F =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * Binds the index-th child of the settings list as a switch row; the tests use row 0 for flash
     * and row 3 for language.
     */
    private fun row(index: Int) =
        SwitchRowBinding.bind((fragment<SettingFragment>().binding as FragmentSettingBinding).recyclerView.getChildAt(index))

    @Test
    fun flashToggleTappedOnItsSwitchIsStoredAndShownWhenTheScreenOpensAgain() {
        // Starts from off, so the tap has to turn it on.
        AppPreferences.pref_isFlashOn = false
        row(0).root.tapOn(row(0).toggle)
        idle()
        assertTrue(AppPreferences.pref_isFlashOn)
        assertTrue(row(0).toggle.isChecked)

        // Leaving for another tab and reopening settings checks that the switch is shown from the
        // stored value.
        activity.findViewById<BottomNavigationView>(R.id.navigationBar)!!.selectedItemId = R.id.menuLiveData
        idle()
        openSettings()
        assertTrue(row(0).toggle.isChecked)
    }

    @Test
    fun languageOpensWithBackThatReturnsToSettings() {
        row(3).root.performClick()
        idle()
        assertEquals(R.id.languageFragment, activity.navController.currentDestination?.id)
        val back = (fragment<LanguageFragment>().binding as LanguageFragmentBinding).flBack
        // Reached from settings, unlike in the first-launch flow, the back button is visible.
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        idle()
        assertEquals(R.id.menuSetting, activity.navController.currentDestination?.id)
    }
}
