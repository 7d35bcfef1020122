/*
 * Puts a theme's media into a fragment's preview: a still image loaded by Glide, or, for an .mp4
 * URL, a thumbnail plus ExoPlayer playback. Implementers supply the image view, player view and
 * player as Fragment extensions. createPlayer builds a muted, looping player for them.
 */
package app.brasatra

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.util.setVisibleOrGone
import com.bumptech.glide.Glide

interface PreviewMediaLoader {
    fun Fragment.getPreviewImage(): ImageView?
    fun Fragment.getPlayerView(): PlayerView?
    fun Fragment.getPlayer(): ExoPlayer?

    fun showMedia(fragment: Fragment, url: String, thumbnailUrl: String?) {
        // Only the .mp4 suffix decides; a URL ending in .jpg, for example, is loaded as an image
        // and the player view is hidden.
        if (!url.endsWith(".mp4")) {
            fragment.context?.let { context ->
                fragment.getPreviewImage()?.let { img ->
                    Glide.with(context).load(url).into(img)
                }
            }
            fragment.getPlayerView()?.setVisibleOrGone(false)
            return
        }

        fragment.getPlayerView()?.setVisibleOrGone(true)
        fragment.getPreviewImage()?.let { preview ->
            Glide.with(fragment.requireContext())
                .load(thumbnailUrl)
                .into(preview)
        }

        fragment.getPlayerView()?.player = fragment.getPlayer()
        fragment.getPlayer()?.setMediaItem(MediaItem.fromUri(url))
        try {
            fragment.getPlayer()?.prepare()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Because this runs in finally, playWhenReady is set even when prepare throws.
            fragment.getPlayer()?.playWhenReady = true
        }
    }

    companion object {
        fun createPlayer(fragment: Fragment): ExoPlayer {
            return ExoPlayer.Builder(fragment.requireContext()).build().apply {
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_ONE
                volume = 0f
                addListener(PlayerLogListener())
            }
        }
    }
}
