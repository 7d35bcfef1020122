/*
 * Downloads one ringtone's file, then previews it. The status is DOWNLOADING while the download is
 * awaited, SELECTED on success and NOT_DOWNLOADED on failure. On success a main-thread coroutine
 * in the view model scope raises a low music volume, stops the shared player, clears every
 * isPlaying flag, then plays the ringtone's url unless this model was already playing.
 */
package app.ringtone2

import android.media.AudioManager
import androidx.media3.common.MediaItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RingtoneDownloadCoroutine(
    val viewModel: RingtoneViewModel,
    val ringtoneModel: RingtoneModel
) {
    suspend operator fun invoke() {
        viewModel.updateStatus(ringtoneModel, RingtoneStatus.DOWNLOADING)
        val ringtone = ringtoneModel.ringtone
        val result = viewModel.fileDownloader.download(ringtone.url, ringtone.file.absolutePath).await()
        if (result) {
            // The launched block is not awaited, so the SELECTED update below can land before
            // playback starts.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                val system = viewModel.context.getSystemService("audio")
                val audioSystem = system as? AudioManager
                if (audioSystem != null) {
                    val streamMaxVolume = audioSystem.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    val currentBalance = audioSystem.getStreamVolume(AudioManager.STREAM_MUSIC)
                    // Raise the music volume to half when it is lower
                    if (currentBalance < streamMaxVolume * 0.5) {
                        audioSystem.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume / 2, 0)
                    }
                }
                try {
                    // Player errors are only logged here, so the flag reset and new playback still
                    // run.
                    viewModel.player.stop()
                    viewModel.player.setPlayWhenReady(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val flow = viewModel.stateFlow
                // Retry until the state flow accepts the updated list
                while (true) {
                    val listValue = flow.value
                    val next = listValue.map { it.copy(isPlaying = false) }
                    if (flow.compareAndSet(listValue, next)) {
                        break
                    }
                }
                // This reads the model passed in, not the cleared list, so tapping a ringtone that
                // was playing leaves it stopped, which acts as a toggle.
                if (!ringtoneModel.isPlaying) {
                    val url = ringtoneModel.ringtone.url.takeIf { it.length > 0 }
                    if (url != null) {
                        val player = viewModel.player
                        val record = MediaItem.fromUri(url)
                        player.setMediaItem(record)
                        viewModel.player.prepare()
                        viewModel.player.setPlayWhenReady(true)
                        while (true) {
                            val listValue = flow.value
                            val next = listValue.map { current ->
                                if (current.ringtone == ringtoneModel.ringtone) {
                                    current.copy(isPlaying = true)
                                } else current
                            }
                            if (flow.compareAndSet(listValue, next)) {
                                break
                            }
                        }
                    }
                }
            }
            viewModel.updateStatus(ringtoneModel, RingtoneStatus.SELECTED)
            return
        }
        viewModel.updateStatus(ringtoneModel, RingtoneStatus.NOT_DOWNLOADED)
    }
}
