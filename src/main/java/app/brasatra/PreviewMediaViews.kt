package app.brasatra

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

// The loader's views and player are declared on the fragment (`Fragment.getPlayer()`); these give
// them to showMedia for a given fragment.

fun PreviewMediaLoader.getPreviewImage(fragment: Fragment): ImageView? = fragment.getPreviewImage()

fun PreviewMediaLoader.getPlayerView(fragment: Fragment): PlayerView? = fragment.getPlayerView()

fun PreviewMediaLoader.getPlayer(fragment: Fragment): ExoPlayer? = fragment.getPlayer()
