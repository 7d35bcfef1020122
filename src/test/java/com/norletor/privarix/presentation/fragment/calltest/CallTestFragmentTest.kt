/*
 * Opens the call-test screen with a CallTheme argument, presses its buttons and checks the view
 * model's state after each step. The fragment is taken from the nav host's child fragments, so its
 * binding and viewModel can be read directly. Every press is followed by settle(10) through
 * idle().
 */
package com.norletor.privarix.presentation.fragment.calltest

import com.norletor.privarix.settle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.util.AppPreferences
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.data.model.UICallObject.CallStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The call test rings with the chosen theme; answer, mute and end act on the simulated call. */
@RunWith(RobolectricTestRunner::class)
class CallTestFragmentTest {
    private fun idle() = settle(10)

    private fun RecyclerView.item(index: Int): View {
        // Measures and lays out the list at 1080 by 400 pixels so its children exist before
        // getChildAt. Without this the list may have no children yet.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 400)
        return getChildAt(index)
    }

    @Test
    fun simulatedCallShowsTheThemeAndAnswerMuteEndAct() {
        TestBackend.use()
        // false keeps startup off the first-launch path.
        AppPreferences.pref_isFirstTime = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val theme = CallTheme(id = 5, themeUrl = "b5.jpg", acceptButtonUrl = "a", rejectButtonUrl = "r", buttonId = 1, avatarUrl = "")
        activity.navController.navigate(R.id.callTestFragment, bundleOf("callTheme" to theme))
        idle()
        // primaryNavigationFragment is the nav host, and its first child fragment is the screen on
        // top.
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as CallTestFragment
        val views = screen.binding!!
        assertEquals(CallStatus.RINGING, screen.viewModel.callObject.value.status)
        assertEquals("0123456789", views.tvPhone.text.toString())
        assertEquals(theme, screen.viewModel.callTheme.value)

        views.answerButton.performClick()
        idle()
        assertEquals(View.VISIBLE, views.tvTimer.visibility)
        // Item 0 of the in-call buttons is the one that turns mute on.
        views.rvInCallButton.item(0).performClick()
        idle()
        assertTrue(screen.viewModel.uiState.value.isMuted)
        // The speaker press turns the speaker on and leaves the mute as it was.
        views.rvInCallButton.item(2).performClick()
        idle()
        val state = screen.viewModel.uiState.value
        assertEquals(state.maxSpeakerLevel, state.speakerLevel)
        assertTrue(state.isMuted)

        views.hangupButton.performClick()
        idle()
        // Hanging up must leave the call screen and return to home.
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }
}
