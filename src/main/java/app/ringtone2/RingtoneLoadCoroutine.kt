/*
 * Builds the ringtone list, marks the entry whose file matches a given uri, then previews that
 * entry. A non-empty list is reused; otherwise the repository is asked for ringtones. Every
 * entry's status is recomputed and the list is written to the state flow. If an entry is SELECTED,
 * a main-thread coroutine adjusts the volume, stops the player, clears isPlaying flags and plays
 * that entry.
 */
package app.ringtone2

import android.media.AudioManager
import androidx.media3.common.MediaItem
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RingtoneLoadCoroutine(
    val viewModel: RingtoneViewModel,
    val uri: Uri?
) {
    suspend operator fun invoke() {
        val flow = viewModel.stateFlow
        val listValue = flow.value
        // Reuse the current list, or load the ringtones when it is empty
        val models = if (listValue.isNotEmpty()) listValue else null ?: viewModel.repository.fetchRingtones()
            .map { RingtoneModel(RingtoneStatus.UNSELECTED, false, it) }

        val updated = models.map { model ->
            val status = when {
                // A path match wins over download state; with a null uri nothing can match, so no
                // entry becomes SELECTED and no playback starts.
                model.ringtone.file.absolutePath == uri?.path -> RingtoneStatus.SELECTED
                !model.ringtone.isDownloaded -> RingtoneStatus.NOT_DOWNLOADED
                else -> RingtoneStatus.UNSELECTED
            }
            model.copy(status)
        }

        // This plain assignment, unlike the compare-and-set loops below, overwrites any concurrent
        // change.
        flow.value = updated
        val selected = flow.value.find { it.status == RingtoneStatus.SELECTED }

        if (selected != null) {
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
                    viewModel.player.stop()
                    viewModel.player.setPlayWhenReady(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Retry until the state flow accepts the updated list
                while (true) {
                    val listValue = flow.value
                    val next = listValue.map { m ->
                        m.copy(isPlaying = false)
                    }
                    if (flow.compareAndSet(listValue, next)) {
                        break
                    }
                }
                // This uses the snapshot taken before the flags were cleared, so an entry that was
                // already playing stays stopped.
                if (!selected.isPlaying) {
                    val url = selected.ringtone.url.takeIf { it.length > 0 }
                    if (url != null) {
                        val player = viewModel.player
                        val record = MediaItem.fromUri(url)
                        player.setMediaItem(record)
                        viewModel.player.prepare()
                        viewModel.player.setPlayWhenReady(true)
                        // Every entry equal to the selected ringtone is flagged, and the loop
                        // retries if another writer changed the list in between.
                        while (true) {
                            val listValue = flow.value
                            val next = listValue.map { current ->
                                if (current.ringtone == selected.ringtone) {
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
        }
    }
}
