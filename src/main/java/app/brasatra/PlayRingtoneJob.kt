/*
 * Raises music volume to half when it is lower, stops the shared player, then may start it again
 * on ringtoneUri.
 */
package app.brasatra

import androidx.media3.common.MediaItem
import android.content.Context
import android.media.AudioManager

fun CallThemeViewModel.playRingtoneJob(autoPlay: Boolean?) {
    (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let {
        val currentVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // With a max of 15, a volume of 5 is below 7.5 and is set to 15 / 2 = 7 by integer
        // division.
        if (currentVolume < maxVolume * 0.5) {
            it.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume / 2, 0)
        }
    }
    try {
        getOrCreatePlayer().stop()
        getOrCreatePlayer().setPlayWhenReady(false)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val uri = ringtoneUri ?: return
    // Plays only when autoPlay is not true and nothing is already marked as playing.
    if (autoPlay != true && !playingState.value) {
        getOrCreatePlayer().apply {
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
            setPlayWhenReady(true)
        }
    }
}
