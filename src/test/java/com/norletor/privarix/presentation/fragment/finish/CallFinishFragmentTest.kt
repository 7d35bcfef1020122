/*
 * Opens the after-call screen for 5550100 and checks the caller it shows and where each action
 * button leads. OneContact.install() runs before launch. With it in place, the number is expected
 * to resolve to "Ada Lovelace" and a CallRecord with id 7. Started activities and placed calls are
 * read from Robolectric shadows, so nothing leaves the test.
 */
package com.norletor.privarix.presentation.fragment.finish

import com.norletor.privarix.settle
import android.content.Intent
import android.net.Uri
import android.telecom.TelecomManager
import app.contacts.model.CallRecord
import com.norletor.privarix.presentation.fragment.addcontact.AddContactFragment
import androidx.core.os.bundleOf
import app.util.AppPreferences
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.service.OneContact
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The after-call screen looks the caller up and offers message, call back, add contact and close. */
@RunWith(RobolectricTestRunner::class)
class CallFinishFragmentTest {
    private fun idle() = settle(10)

    @Test
    fun afterCallShowsTheCallerAndItsActionsReachMessagesTheDialerAndAddContact() {
        TestBackend.use()
        AppPreferences.pref_isFirstTime = false
        OneContact.install()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.finish_call, bundleOf(CallFinishFragment.PHONE_NUMBER_KEY to "5550100"))
        idle()
        // The screen is the first child fragment of the nav host, so its binding can be read
        // directly.
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as CallFinishFragment
        val views = screen.binding!!
        assertEquals("Ada Lovelace", views.tvContactName.text.toString())
        assertEquals("5550100", views.tvPhoneNumber.text.toString())

        views.secondCallButton.performClick()
        idle()
        // The message button's intent is wrapped: the started intent carries the smsto intent in
        // EXTRA_INTENT.
        val sms = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Uri.parse("smsto:5550100"), sms.data)

        views.firstCallButton.performClick()
        idle()
        // The call-back button places the call through TelecomManager, whose shadow records it as
        // the last outgoing call.
        assertEquals(Uri.parse("tel:5550100"), shadowOf(app.getSystemService(TelecomManager::class.java)).lastOutgoingCall.address)

        views.addContactButton.performClick()
        idle()
        assertEquals(R.id.addContactFragment, activity.navController.currentDestination?.id)
        // The add-contact form receives the caller's CallRecord under KEY_CONTACT, identified here
        // by its id.
        assertEquals(7L, activity.navController.currentBackStackEntry?.arguments?.getParcelable(AddContactFragment.KEY_CONTACT, CallRecord::class.java)?.id)
    }
}
