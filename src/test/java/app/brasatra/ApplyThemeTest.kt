package app.brasatra

import adfactory.NetworkAd
import android.media.RingtoneManager
import android.net.Uri
import android.telecom.TelecomManager
import app.dialer.SetDefaultDialerFragment
import com.google.android.gms.ads.rewarded.RewardItem
import com.norletor.privarix.R
import com.norletor.privarix.data.AppContainer
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.preview.PreviewScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApplyThemeTest {
    @After
    fun noReward() { NetworkAd.testReward = null }

    private fun PreviewScreen.makeDefaultDialer() =
        shadowOf(activity.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(activity.packageName)

    private fun PreviewScreen.sheet() = activity.supportFragmentManager.fragments.filterIsInstance<CallTypeBottomSheet>().firstOrNull()

    /** Chooses Everyone on the call-type sheet and applies. */
    private fun PreviewScreen.applyToEveryone() {
        sheet()!!.binding!!.layoutTwo.performClick()
        sheet()!!.binding!!.labelOne.performClick()
        run(30)
    }

    /** Dialer check, sheet, downloads, ringtone, the saved CallTheme, then Success. */
    @Test
    fun applyToEveryoneDownloadsTheFilesSetsTheRingtoneAndSavesTheTheme() {
        val screen = PreviewScreen(1)
        screen.preview.binding!!.llApply.performClick()
        screen.run(3)
        assertTrue(screen.activity.supportFragmentManager.fragments.any { it is SetDefaultDialerFragment })
        assertNull(screen.sheet())

        screen.makeDefaultDialer()
        shadowOf(screen.activity.application).grantPermissions("android.permission.WRITE_SETTINGS")
        val ringtone = Uri.fromFile(File(screen.activity.filesDir, "tone.wav").apply { writeBytes(ByteArray(64)) })
        screen.preview.viewModel.ringtoneUri = ringtone // as the ringtone picker's result sets it
        val theme = screen.preview.viewModel.callThemeState.value.theme!!
        screen.preview.binding!!.llApply.performClick()
        screen.run(3)
        screen.applyToEveryone()

        assertEquals(R.id.successFragment, screen.destination)
        for (file in listOf(theme.backgroundSaveFile, theme.acceptButtonSaveFile, theme.rejectButtonSaveFile, theme.avatarSaveFile))
            assertTrue(file.name, file.length() > 0)
        assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(screen.activity, RingtoneManager.TYPE_RINGTONE))
        val saved = runBlocking { AppContainer.dao.getDefault() }!!
        assertEquals(theme.themeUrl, saved.themeUrl)
    }

    /** A premium theme reaches the sheet only after the rewarded ad reports a reward; a new avatar does not lift that. */
    @Test
    fun premiumThemeNeedsTheReward() {
        val screen = PreviewScreen(2) // Neon Red: premium
        screen.makeDefaultDialer()
        val preview = screen.preview
        screen.activity.navController.navigate(R.id.seeAllAvatarFragment)
        screen.run(2)
        BrasaTraFragment.navigateToAvatar(screen.activity.navController, Avatar(2, "avatar"), screen.current, null)
        screen.run(3)
        preview.binding!!.llApply.performClick()
        screen.run(3)
        assertNull(screen.sheet())

        NetworkAd.testReward = RewardItem("unlock", 1)
        preview.binding!!.llApply.performClick()
        screen.run(3)
        assertTrue(screen.sheet() != null)
    }

    /** A premium related theme swiped to in the pager of a free one needs the reward too. */
    @Test
    fun premiumRelatedThemeSwipedToNeedsTheReward() {
        val screen = PreviewScreen(1) // Neon Blue: free; Neon Red, premium, is its related theme
        screen.makeDefaultDialer()
        val pages = screen.preview.viewModel.callThemeState.value.randomThemes
        screen.preview.binding!!.viewPager.currentItem = pages.indexOfFirst { it.id == 2L }
        screen.run(3)
        screen.preview.binding!!.llApply.performClick()
        screen.run(3)
        assertNull(screen.sheet())
    }

    /** A file that cannot be downloaded stores nothing and leaves the user on the preview. */
    @Test
    fun failedDownloadSavesNothing() {
        val screen = PreviewScreen(5) { it.copy(url = it.url.replace("theme_orange.png", "missing.png")) }
        screen.makeDefaultDialer()
        screen.preview.binding!!.llApply.performClick()
        screen.run(3)
        screen.applyToEveryone()

        assertEquals(R.id.preview_fragment, screen.destination)
        assertTrue(runBlocking { AppContainer.dao.getAll() }.none { it.themeUrl.endsWith("missing.png") })
    }
}
