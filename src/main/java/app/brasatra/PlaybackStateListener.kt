/*
 * Mirrors player state codes onto the preview screen: the play button, the loading indicator, the
 * title and the isPlaying flag in callThemeState. Idle or buffering marks playback stopped and,
 * for live themes, disables the button and shows the loader. Ready enables the button, hides the
 * loader and marks playback as playing. Any other state code changes nothing.
 */
package app.brasatra

import android.view.View
import app.binding.BrasaTraBinding
import app.player.PlaybackCallback
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.flow.update

class PlaybackStateListener(private val fragment: BrasaTraFragment) : PlaybackCallback {

    override fun onPlaybackStateChanged(state: Int) {
        // With no binding of this type, such as when the view is gone, the callback does nothing.
        val binding = (fragment.binding as? BrasaTraBinding) ?: return

        val view = binding.btnPlay
        val loadingVideo = binding.ivLoadingVideo
        when (state) {
            // idle or buffering
            1, 2 -> {
                fragment.viewModel.callThemeState.update {
                    it.copy(playerState = it.playerState.copy(isPlaying = false))
                }
                val theme = fragment.viewModel.callThemeState.value.theme
                // A live theme gets a disabled button, a visible loader and the first title
                // resource. Any other theme, or a null theme, gets an enabled button, a hidden
                // loader and the default title.
                view.isEnabled = theme?.isLiveTheme() != true
                loadingVideo.visibility = if (theme?.isLiveTheme() == true) View.VISIBLE else View.GONE
                fragment.title =
                    if (theme?.isLiveTheme() == true) fragment.getString(2132017357) else fragment.getString(2132017198)
                println("onPlaybackStateChanged STATE_BUFFERING: ${theme?.id} ${fragment.viewModel.callThemeState.value.playerState.isPlaying}")
            }

            // ready
            3 -> {
                fragment.title = fragment.getString(2132017198)
                view.isEnabled = true
                loadingVideo.visibility = View.GONE
                fragment.viewModel.callThemeState.update {
                    it.copy(playerState = it.playerState.copy(isPlaying = true))
                }
                val theme = fragment.viewModel.callThemeState.value.theme
                println("onPlaybackStateChanged STATE_READY: ${theme?.id} ${fragment.viewModel.callThemeState.value.playerState.isPlaying}")
            }
        }
    }
}
