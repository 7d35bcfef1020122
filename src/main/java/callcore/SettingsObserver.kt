/*
 * On any observed settings change, re-reads the voice-call stream volume and copies it into
 * CallService's shared call state. Only the volume field of that state changes.
 */
package callcore

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import com.norletor.privarix.service.CallService
import kotlinx.coroutines.flow.update

/** Keeps the call state's voice-call volume in step with the system settings. */
class SettingsObserver(private val context: Context, handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val current = audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        // update retries the copy if another writer changes the state at the same time.
        CallService.callState.update { it.copy(volume = current) }
    }
}
