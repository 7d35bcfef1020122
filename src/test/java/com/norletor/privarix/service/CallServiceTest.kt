/*
 * Drives an incoming call from a FakeTelecom into CallService. It checks the notifications, the
 * vibration, the in-call screen, and the keypad, mute and hang-up requests the fake records. setUp
 * inserts two themes, one with an empty contact list and one bound to contact 7, and installs a
 * single contact through OneContact. The screen is then expected to pick the contact's theme.
 * ringAndOpen takes the deep-link intent the service started and builds MainActivity from it. The
 * fake records each request as its name followed by its bracketed arguments, and the tests match
 * those strings.
 */
package com.norletor.privarix.service

import com.norletor.privarix.settle
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.VibratorManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.incall.DtmfBottomSheetFragment
import app.util.AppPreferences
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.data.AppContainer
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.presentation.fragment.call.InCallFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A call that Telecom hands to CallService, its notifications and the in-call screen. */
@RunWith(RobolectricTestRunner::class)
class CallServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Bound to contact 7 with updatedAt 2; setUp also inserts a copy with id 20 and no contacts.
     */
    private val contactTheme = CallTheme(id = 21, themeUrl = "b21.jpg", acceptButtonUrl = "a", rejectButtonUrl = "r", buttonId = 1, avatarUrl = "", contactList = listOf(7), updatedAt = 2)

    private fun idle() = settle(10)

    @Before
    fun setUp() {
        TestBackend.use()
        AppPreferences.pref_isFirstTime = false
        // POST_NOTIFICATIONS is granted so that the service's notifications are posted and can be
        // read back.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        OneContact.install()
        runBlocking {
            AppContainer.dao.insert(contactTheme.copy(id = 20, themeUrl = "b20.jpg", contactList = emptyList()))
            AppContainer.dao.insert(contactTheme)
        }
    }

    /** Telecom rings; the service's deep link opens MainActivity, as the notification's tap would. */
    private fun ringAndOpen(telecom: FakeTelecom): InCallFragment {
        telecom.ring()
        idle()
        // Drains started activities until one carries navigation's deep-link extra; if none does,
        // first throws.
        val deepLink = generateSequence { shadowOf(app).nextStartedActivity }.first { it.hasExtra("android-support-nav:controller:deepLinkIds") }
        // Building the activity from that intent lets navigation follow the deep link to in_call.
        val activity = Robolectric.buildActivity(MainActivity::class.java, deepLink).setup().get()
        idle()
        assertEquals(R.id.in_call, activity.navController.currentDestination?.id)
        // The in-call screen is taken as the first child of the primary navigation fragment.
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as InCallFragment
    }

    /** The [index]th item of a list laid out on a tall screen. */
    private fun RecyclerView.item(index: Int): View {
        // Measures and lays out the list at 1080 by 4000, so the requested child exists before
        // getChildAt reads it.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return getChildAt(index)
    }

    /**
     * The call type stored under EXTRA_CALL_TYPE in the notification's extras.
     */
    private fun Notification.callType() = extras.getInt(Notification.EXTRA_CALL_TYPE)

    @Test
    fun ringingCallPostsTheIncomingNotificationAndOpensTheInCallScreenWithTheContactsTheme() {
        // Vibration enabled, which the 1000 ms check below relies on.
        AppPreferences.pref_isVibrate = true
        val telecom = FakeTelecom()
        val screen = ringAndOpen(telecom)

        val incoming = shadowOf(telecom.service).lastForegroundNotification
        assertEquals(Notification.CallStyle.CALL_TYPE_INCOMING, incoming.callType())
        assertEquals("Ada Lovelace", incoming.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ada Lovelace", screen.binding!!.tvName.text.toString())
        // The contact-bound theme, id 21, is chosen over the one with no contacts.
        assertEquals(contactTheme.id, screen.viewModel.selectedCall.value?.id)
        val vibrator = (app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        assertEquals(1000L, shadowOf(vibrator).milliseconds)

        // The notification's answer action reaches the call.
        val answer = incoming.extras.getParcelable(Notification.EXTRA_ANSWER_INTENT, android.app.PendingIntent::class.java)!!
        // The answer PendingIntent's saved intent is passed straight to onStartCommand.
        telecom.service.onStartCommand(shadowOf(answer).savedIntent, 0, 1)
        // Exactly one request reaches telecom: the answer for call c1.
        assertEquals("answerCall[c1, 0]", telecom.requests.single())
    }

    @Test
    fun answerKeypadMuteAndHangUpFromTheScreenEndOnTheAfterCallScreen() {
        val telecom = FakeTelecom()
        val screen = ringAndOpen(telecom)
        val activity = screen.requireActivity() as MainActivity
        screen.binding!!.answerButton.performClick()
        idle()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The ongoing call notification is read under id 1.
        val ongoing = notifications.getNotification(1)
        assertEquals(Notification.CallStyle.CALL_TYPE_ONGOING, ongoing.callType())
        assertNotNull(ongoing.extras.getParcelable(Notification.EXTRA_HANG_UP_INTENT, android.app.PendingIntent::class.java))
        // An hour in, the call's length shows its hours rather than starting again at "00:00".
        CallService.callState.update { it.copy(elapsed = 3600) }
        idle()
        val length = notifications.getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertTrue(length, length.startsWith("01:00:"))

        val buttons = screen.binding!!.rvInCallButton
        // Two in-call buttons are tapped; afterwards the keypad sheet is open and a mute request
        // has been sent.
        buttons.item(0).performClick()
        buttons.item(1).performClick()
        idle()
        val keypad = activity.supportFragmentManager.fragments.filterIsInstance<DtmfBottomSheetFragment>().single()
        val keys = keypad.binding!!.list as RecyclerView
        // Key index 4 sends tone 5, as the request check below expects.
        keys.item(4).performClick()
        idle()
        assertTrue(telecom.requests.toString(), "playDtmfTone[c1, 5]" in telecom.requests)
        assertTrue(telecom.requests.toString(), "mute[true]" in telecom.requests)

        screen.binding!!.hangupButton.performClick()
        idle()
        val nav = activity.navController
        assertEquals(R.id.callFinishFragment, nav.currentDestination?.id)
        // The after-call screen receives the call's number as PHONE_NUMBER.
        assertEquals("5550100", nav.currentBackStackEntry?.arguments?.getString("PHONE_NUMBER"))
    }
}
