/*
 * Checks that Apply on the preview asks for the dialer role and that the result of the role
 * request decides the next screen. answer taps the dialog's first button, checks that the started
 * intent names ROLE_DIALER, and delivers the result; for a grant it first marks the role as held.
 * A cancel must leave the dialog up with no call-type sheet, and a later grant must close the
 * dialog and open the sheet.
 */
package app.dialer

import android.app.Activity
import android.app.role.RoleManager
import app.brasatra.CallTypeBottomSheet
import com.norletor.privarix.presentation.fragment.preview.PreviewScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetDefaultDialerTest {
    /** Apply asks for the dialer role; a refusal leaves the dialog up, a grant goes on to the call-type sheet. */
    @Test
    fun roleRequestResultDecidesWhetherApplyGoesOn() {
        val screen = PreviewScreen(1)
        val activity = screen.activity
        val roles = shadowOf(activity.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_DIALER) // as on a phone
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        screen.preview.binding!!.llApply.performClick()
        screen.run(3)
        // Lists the classes of the fragments currently in the activity's manager, so that the
        // presence of a screen can be tested.
        fun shown() = activity.supportFragmentManager.fragments.map { it::class }
        fun answer(resultCode: Int) {
            activity.supportFragmentManager.fragments.filterIsInstance<SetDefaultDialerFragment>().single().binding!!.first.performClick()
            screen.run(2)
            // Takes the request started by this tap from the shadow's queue, so each answer reads
            // its own request.
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra("android.intent.extra.ROLE_NAME"))
            if (resultCode == Activity.RESULT_OK) roles.addHeldRole(RoleManager.ROLE_DIALER) // the user chose this app
            // Feeds the request's own intent back with the chosen code, and run(3) lets the
            // screens react before the assertions.
            shadowOf(activity).receiveResult(request.intent, resultCode, null)
            screen.run(3)
        }

        answer(Activity.RESULT_CANCELED)
        assertTrue(SetDefaultDialerFragment::class in shown() && CallTypeBottomSheet::class !in shown())

        answer(Activity.RESULT_OK)
        assertTrue(SetDefaultDialerFragment::class !in shown() && CallTypeBottomSheet::class in shown())
    }
}
