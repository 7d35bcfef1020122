/*
 * Tests the success screen reached with a CallTheme argument. It shows the applied theme from
 * files already on disk, shares, opens the call test, closes to home, and asks for a rating on a
 * schedule kept in preferences. start launches MainActivity past onboarding. visit navigates with
 * the theme under KEY_CALL_THEME and returns the single SuccessFragment. The first test copies
 * media into the theme's save files and inserts its row before visiting. The rating test resets
 * pref_rateCount and pref_hasRated first, because they persist across visits and tests.
 */
package com.norletor.privarix.presentation.fragment.success

import com.norletor.privarix.settle
import android.content.Intent
import androidx.core.os.bundleOf
import app.util.AppPreferences
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.data.AppContainer
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.databinding.FragmentSuccessBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.dialogs.RatingDialog
import java.io.File

/** The success screen as the nav graph hosts it, for a theme applied and saved in the local database. */
@RunWith(RobolectricTestRunner::class)
class SuccessFragmentTest {
    private lateinit var activity: MainActivity
    /**
     * Its URLs end in file names that exist under stubs/backend/media, so those files can be
     * copied to its save paths.
     */
    private val theme = CallTheme(
        id = 1, themeUrl = "http://host/theme_blue.png", acceptButtonUrl = "http://host/button_accept_circle.json",
        rejectButtonUrl = "http://host/button_reject_circle.json", buttonId = 1, avatarUrl = "http://host/avatar_grey.png",
    )

    private fun idle(times: Int = 10) = settle(times)

    /**
     * Each call pushes a new success destination; the rating test pops it after every visit.
     */
    private fun visit(): SuccessFragment {
        activity.navController.navigate(R.id.successFragment, bundleOf("KEY_CALL_THEME" to theme))
        idle(4)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        return host.childFragmentManager.fragments.filterIsInstance<SuccessFragment>().single()
    }

    /**
     * Looked up on the activity's own fragment manager rather than the nav host's; null when no
     * dialog is shown.
     */
    private fun ratingDialog() = activity.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().firstOrNull()

    @Before
    fun start() {
        TestBackend.use()
        AppPreferences.pref_isFirstTime = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @Test
    fun showsTheAppliedThemeFromItsFilesThenSharesTestsTheCallAndGoesHome() {
        // The apply step's files and row, as it leaves them.
        val media = File("stubs/backend/media")
        // Copies each media file to the path the theme saves it at, overwriting any earlier copy.
        for ((name, file) in listOf("theme_blue.png" to theme.backgroundSaveFile, "button_accept_circle.json" to theme.acceptButtonSaveFile,
            "button_reject_circle.json" to theme.rejectButtonSaveFile, "avatar_grey.png" to theme.avatarSaveFile)) {
            media.resolve(name).copyTo(file, true)
        }
        // The row is inserted before the visit, so it is already stored when the screen opens.
        runBlocking { AppContainer.dao.insert(theme) }
        val binding = visit().binding as FragmentSuccessBinding
        idle()

        assertNotNull(binding.ivThemeBackground.drawable)
        assertNotNull(binding.ivAvatar.drawable)
        assertNotNull(binding.ivAccept.composition)
        assertTrue(binding.rvThemes.adapter!!.itemCount > 0)

        binding.llMore.performClick()
        idle(2)
        // The share goes out wrapped in another intent, so the SEND intent is read from its
        // EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(activity.packageName))

        binding.tvHome.performClick()
        idle(2)
        assertEquals(R.id.callTestFragment, activity.navController.currentDestination?.id)
        // The call test receives this same theme as its callTheme argument.
        assertEquals(theme, activity.navController.currentBackStackEntry?.arguments?.getSerializable("callTheme"))

        // Pops back to the success screen; closing it from there must land on home.
        activity.navController.popBackStack()
        idle(2)
        ((visitedFragment().binding as FragmentSuccessBinding).ivClose).performClick()
        idle(2)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    /**
     * Finds the success fragment again after the pop rather than reusing the earlier binding.
     */
    private fun visitedFragment() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        .childFragmentManager.fragments.filterIsInstance<SuccessFragment>().single()

    @Test
    fun ratingIsAskedOnTheSecondAndFifthVisitOnlyAndNeverOnceRated() {
        // The stored preferences outlive a test's application: start from a first visit.
        AppPreferences.pref_rateCount = 0
        AppPreferences.pref_hasRated = false
        // Visits five times and keeps the visit numbers on which a dialog appeared.
        val asked = (1..5).filter { n ->
            visit()
            val dialog = ratingDialog()
            if (n == 5) {
                // Five stars: the store opens and the app counts as rated.
                idle(2)
                // Tapping the fifth star of the dialog's star list.
                dialog!!.binding!!.rvStars.getChildAt(4).performClick()
                idle(2)
            }
            // Dismissed whether or not it was rated, so the next visit starts without a dialog.
            dialog?.dismissAllowingStateLoss()
            activity.navController.popBackStack()
            idle(2)
            dialog != null
        }
        // Counting from zero, the dialog shows on visits 2 and 5 only, and the five-star tap set
        // pref_hasRated.
        assertEquals(listOf(2, 5), asked)
        assertTrue(AppPreferences.pref_hasRated)

        // With the count at 1 the next visit is a second one; the count still rises to 2, but
        // pref_hasRated keeps the dialog away.
        AppPreferences.pref_rateCount = 1
        visit()
        assertEquals(2, AppPreferences.pref_rateCount)
        assertFalse(ratingDialog() != null)
    }
}
