package com.norletor.privarix.presentation.fragment.preview

import android.view.View
import android.view.ViewGroup
import app.util.AppPreferences
import com.airbnb.epoxy.EpoxyRecyclerView
import com.norletor.privarix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    private fun shownList(v: View): EpoxyRecyclerView? = when {
        !v.isShown -> null
        v is EpoxyRecyclerView && v.childCount > 0 -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shownList(v.getChildAt(it)) }
        else -> null
    }

    /** The pager of the theme and its related themes, a background from the picker, the video, sound and flash. */
    @Test
    fun previewTakesABackgroundFromThePickerAndPlaysItsVideo() {
        val screen = PreviewScreen(4) // Green Leaves: a still theme of Nature
        val binding = screen.preview.binding!!
        // Orange Sunset, the theme, and the see-more page.
        assertEquals(3, binding.viewPager.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.cvSwipeUp.visibility)

        binding.btnBackground.performClick()
        screen.run(10)
        assertEquals(R.id.themeCategoryWithSelectBackgroundFragment, screen.destination)
        val list = shownList(screen.activity.window.decorView)!! // the Live tab: a gallery item, then the live themes
        list.scrollToPosition(1)
        screen.run(1)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.run(15)
        assertEquals(R.id.preview_fragment, screen.destination)
        val theme = screen.preview.viewModel.callThemeState.value.theme!!
        assertTrue(theme.themeUrl, theme.themeUrl.endsWith(".mp4"))
        val player = screen.preview.player!!
        assertEquals(theme.themeUrl, player.currentMediaItem?.localConfiguration?.uri.toString())

        val view = screen.preview.binding!!
        view.btnPlay.performClick() // mute
        screen.run(2)
        assertEquals(0f, player.volume)
        view.btnClose.performClick() // the extra tools
        shadowOf(screen.activity.application).grantPermissions("android.permission.CAMERA")
        val flash = AppPreferences.isFlashEnabled
        view.btnFavorite.performClick()
        screen.run(2)
        assertNotEquals(flash, AppPreferences.isFlashEnabled)
        assertEquals(!flash, view.btnFavorite.isSelected)
    }

    /** The zoom button opens the theme on a full-screen call card; back returns to the preview. */
    @Test
    fun zoomShowsTheThemeFullScreen() {
        val screen = PreviewScreen(1) // Neon Blue: a live theme
        val theme = screen.preview.viewModel.callThemeState.value.theme!!
        screen.preview.binding!!.btnButton.performClick()
        screen.run(10)
        assertEquals(R.id.callFullscreenPreviewFragment, screen.destination)
        val card = (screen.current as com.norletor.privarix.presentation.fragment.preview.fullscreen.CallFullscreenPreviewFragment).binding!!
        assertEquals(theme.themeUrl, card.player.player?.currentMediaItem?.localConfiguration?.uri.toString())
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.run(5)
        assertEquals(R.id.preview_fragment, screen.destination)
    }

    /** A theme without its own call button shows the bundled default buttons, also after a picker and back (the views restore them by asset name). */
    @Test
    fun defaultButtonsShowAfterAPickerAndBack() {
        val screen = PreviewScreen(5) // Orange Sunset: no button of its own
        repeat(2) {
            screen.preview.binding!!.btnBackground.performClick()
            screen.run(10)
            assertEquals(R.id.themeCategoryWithSelectBackgroundFragment, screen.destination)
            screen.activity.onBackPressedDispatcher.onBackPressed()
            screen.run(10)
            assertEquals(R.id.preview_fragment, screen.destination)
        }
        val binding = screen.preview.binding!!
        assertTrue(binding.ivAccept.composition != null && binding.ivReject.composition != null)
    }

    /** The ringtone button opens the picker, and the ringtone it saves (RingtoneFragmentTest) is what the preview then holds. */
    @Test
    fun ringtoneFromThePickerIsThePreviewsRingtone() {
        val screen = PreviewScreen(1)
        val preview = screen.preview
        preview.binding!!.btnRingtone.performClick()
        screen.run(5)
        assertEquals(R.id.ringtoneFragment, screen.destination)

        val saved = android.net.Uri.parse("file:///ringtone.wav")
        screen.current.parentFragmentManager.setFragmentResult("Ringtone", androidx.core.os.bundleOf("Ringtone" to saved))
        screen.activity.navController.popBackStack()
        screen.run(3)
        assertEquals(saved, preview.viewModel.ringtoneUri)
    }
}
