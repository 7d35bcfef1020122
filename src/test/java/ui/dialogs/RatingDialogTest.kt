/*
 * Runs MainActivity under Robolectric and drives three dialogs through their views: the rating
 * dialog from the Settings tab's Rate row, the no-internet dialog after a simulated network loss,
 * and the loading dialog shown directly. setUp calls TestBackend.use() and sets pref_isFirstTime
 * to false before building the activity, so both are in place when it starts. Each click is
 * followed by idle() before the test reads fragments, started intents or stored values.
 */
package ui.dialogs

import com.norletor.privarix.settle
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import app.binding.FragmentSettingBinding
import app.util.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.FirebaseDatabase
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.databinding.DialogLoadingBinding
import com.norletor.privarix.databinding.DialogNoInternetBinding
import com.norletor.privarix.databinding.DialogRatingBinding
import com.norletor.privarix.presentation.fragment.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rating dialog from Settings' Rate row, the no-internet dialog on a lost network, the loading dialog. */
@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        TestBackend.use()
        AppPreferences.pref_isFirstTime = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = settle(10)

    private fun openRating(): DialogRatingBinding {
        // The Settings tab's SettingFragment sits in the child fragment manager of the fragment
        // hosted in fragmentContainer, which is why the lookup below goes one level down.
        activity.findViewById<BottomNavigationView>(R.id.navigationBar)!!.selectedItemId = R.id.menuSetting
        idle()
        val settings = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            .childFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        (settings.binding as FragmentSettingBinding).recyclerView.getChildAt(5).performClick()
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().last().binding
    }

    @Test
    fun threeStarsSendTheFeedbackByMailAndToTheDatabase() {
        val rating = openRating()
        assertFalse(rating.tvSubmit.isEnabled)
        // Child 2 is the third star. Index 4, the fifth star, takes the store path instead, which
        // is tested below.
        rating.rvStars.getChildAt(2).performClick()
        idle()
        rating.etFeedback.setText("More themes, please")
        rating.tvSubmit.performClick()
        idle()

        // The mail intent is expected to be wrapped in a chooser, as its EXTRA_INTENT.
        val chooser = shadowOf(activity.application).nextStartedActivity
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The database URL follows the default Realtime Database form, <package>-default-rtdb. The
        // feedbacks node is expected as a map whose entries each hold a message.
        val feedbacks = FirebaseDatabase.getInstance("https://${activity.packageName}-default-rtdb.firebaseio.com")
            .getValue(listOf("feedbacks")) as Map<*, *>
        assertTrue(feedbacks.values.any { (it as Map<*, *>)["message"] == "More themes, please" })
        assertTrue(AppPreferences.pref_hasRated)
    }

    @Test
    fun fiveStarsOpenTheStore() {
        // Picking five stars, without Submit, is expected to open the store and close the dialog.
        openRating().rvStars.getChildAt(4).performClick()
        idle()
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(activity.supportFragmentManager.fragments.none { it is RatingDialog })
    }

    @Test
    fun lostNetworkShowsNoInternetWhoseRetryOpensWirelessSettings() {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network is taken before it is cleared, so the same object can be passed to each
        // onLost.
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NoInternetDialog>().single()
        (dialog.binding as DialogNoInternetBinding).btnRetry.performClick()
        idle()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity.application).nextStartedActivity.action)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun loadingDialogShowsItsProgress() {
        val loading = LoadingDialog()
        // updateProgress is called after idle() so the dialog's views exist when it runs.
        activity.showDialog(loading)
        idle()
        loading.updateProgress(42)
        val binding = loading.binding as DialogLoadingBinding
        assertEquals(42, binding.progressBar.progress)
        assertEquals("42%", binding.tvProgress.text.toString())
    }
}
