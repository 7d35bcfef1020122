/*
 * Logs ExoPlayer errors and each playback state change, both at error level through Timber;
 * createPlayer attaches it to new players.
 */
package app.brasatra

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import timber.log.Timber

class PlayerLogListener : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        Timber.e("Error: " + error.message)
    }

    override fun onPlaybackStateChanged(state: Int) {
        Timber.e("Playback state: $state")
    }
}
