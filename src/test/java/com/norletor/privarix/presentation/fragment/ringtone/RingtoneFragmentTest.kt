/*
 * Tests the ringtone picker inside the nav graph, and the download coroutine on its own. The first
 * test taps two rows in turn and checks that only the last one ends selected, downloaded and
 * playing. It then walks Save through the WRITE_SETTINGS grant. While the app op is errored, Save
 * launches the system settings screen and returns nothing. Once the op is allowed and the settings
 * result comes back, the chosen file's URI is delivered under the Ringtone result key. The second
 * test seeds a view model with a single ringtone and checks that a failed download changes neither
 * its status nor playback.
 */
package com.norletor.privarix.presentation.fragment.ringtone

import com.norletor.privarix.settle
import android.app.AppOpsManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import androidx.core.os.bundleOf
import app.di.AppContainer
import app.ringtone2.RingtoneDownloadCoroutine
import app.ringtone2.RingtoneModel
import app.ringtone2.RingtoneStatus
import app.ringtone2.RingtoneViewModel
import app.util.AppPreferences
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.data.model.Ringtone
import com.norletor.privarix.databinding.FragmentRingtoneBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.norletor.privarix.data.AppContainer as DataContainer

/** The ringtone picker as the nav graph hosts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RingtoneFragmentTest {
    /**
     * Ten settling rounds by default; shorter waits pass a smaller count.
     */
    private fun idle(times: Int = 10) = settle(times)

    /**
     * Sets the WRITE_SETTINGS app op for this app's uid and package on the shadow AppOpsManager,
     * which is the mode the picker's check then reads.
     */
    private fun allowWriteSettings(mode: Int) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)
    }

    @Before
    fun start() = TestBackend.use()

    @Test
    fun theLastTappedRingtoneIsDownloadedPlayedAndSelectedAndSaveReturnsItOnceSettingsMayBeWritten() {
        AppPreferences.pref_isFirstTime = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.ringtoneFragment, bundleOf("Ringtone" to null))
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        var result: Uri? = null
        // Registered on the nav host's child fragment manager before Save is pressed, so result
        // stays null until the picker posts it.
        host.childFragmentManager.setFragmentResultListener("Ringtone", activity) { _, bundle ->
            result = bundle.getParcelable("Ringtone", Uri::class.java)
        }
        val picker = host.childFragmentManager.fragments.filterIsInstance<RingtoneFragment>().single()
        val binding = picker.binding as FragmentRingtoneBinding
        // The order the backend lists them in: Low Beep at index 0, High Beep at index 1.
        assertEquals(listOf("Low Beep", "High Beep"), picker.viewModel.stateFlow.value.map { it.ringtone.name })

        // Tapping row 0 and then row 1 checks that a later tap moves the selection; only row 1
        // ends SELECTED.
        binding.recycler.getChildAt(0).performClick()
        idle()
        // Scrolling first gives position 1 a bound view holder to click.
        binding.recycler.scrollToPosition(1)
        idle()
        binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val chosen = picker.viewModel.stateFlow.value[1]
        assertEquals(listOf(RingtoneStatus.UNSELECTED, RingtoneStatus.SELECTED), picker.viewModel.stateFlow.value.map { it.status })
        assertTrue(chosen.ringtone.file.length() > 0)
        assertTrue(picker.viewModel.player.playWhenReady)

        // Save asks for WRITE_SETTINGS in the system settings; the user allows it and comes back.
        allowWriteSettings(AppOpsManager.MODE_ERRORED)
        binding.primaryButton.performClick()
        idle(3)
        // peek leaves the started intent queued; its intent is reused below to deliver the result.
        val settings = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.action)
        assertNull(result)
        allowWriteSettings(AppOpsManager.MODE_ALLOWED)
        // The settings screen returns with code 0 and no data; by then the app op is allowed, so
        // Save completes.
        shadowOf(activity).receiveResult(settings.intent, 0, null)
        idle(3)
        assertEquals(Uri.fromFile(chosen.ringtone.file), result)
        // Once the result is delivered, the picker leaves for home.
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aFailedDownloadLeavesTheRingtoneNotDownloadedAndSilent() {
        // Built from the factory with no fragment, so only the coroutine below touches its state
        // and player.
        val viewModel = AppContainer.viewModelFactory.create(RingtoneViewModel::class.java)
        val missing = RingtoneModel(RingtoneStatus.NOT_DOWNLOADED, false, Ringtone(9, "Gone", "${DataContainer.backendUrl}/media/gone.wav"))
        // The only state entry, so single() below reads this ringtone's status after the attempt.
        viewModel.stateFlow.value = listOf(missing)

        // The coroutine object is invoked directly and awaited with runBlocking, so the attempt
        // has finished before the checks.
        runBlocking { RingtoneDownloadCoroutine(viewModel, missing)() }
        idle(2)
        assertEquals(RingtoneStatus.NOT_DOWNLOADED, viewModel.stateFlow.value.single().status)
        assertFalse(missing.ringtone.isDownloaded)
        // A failed download must not start playback.
        assertFalse(viewModel.player.playWhenReady)
    }
}
