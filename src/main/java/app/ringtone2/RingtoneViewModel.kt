package app.ringtone2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer
import app.ringtone.FileDownloader
import app.ringtone.RingtoneRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The ringtone picker's rows (stateFlow, loaded by RingtoneLoadCoroutine and downloaded by
 * RingtoneDownloadCoroutine) and the one player that plays the tapped ringtone.
 */
class RingtoneViewModel(
    val context: Context,
    val fileDownloader: FileDownloader,
    val repository: RingtoneRepository,
) : ViewModel() {
    val stateFlow = MutableStateFlow<List<RingtoneModel>>(emptyList())

    val player: ExoPlayer by lazy { ExoPlayer.Builder(context).build() }

    /** Gives the row of [model]'s ringtone the new [status]; a row made SELECTED unselects the others. */
    fun updateStatus(model: RingtoneModel, status: RingtoneStatus) {
        stateFlow.update { list ->
            list.map {
                if (it.ringtone == model.ringtone) it.copy(status = status)
                else if (status == RingtoneStatus.SELECTED && it.status == status) it.copy(status = RingtoneStatus.UNSELECTED)
                else it
            }
        }
    }

    /** Stops the ringtone and marks no row playing. */
    fun stopPlayback() {
        player.stop()
        player.setPlayWhenReady(false)
        stateFlow.update { list -> list.map { it.copy(isPlaying = false) } }
    }

    override fun onCleared() {
        player.release()
    }
}
