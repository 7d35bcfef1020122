package app.call

import android.content.Context
import android.media.AudioManager
import callcore.CallUiState
import com.norletor.privarix.service.CallService
import kotlinx.coroutines.flow.update

/** Entry to the running call: the bound CallService, the current call state and the audio state. */
object CallManager {
    class AudioState(val volume: Int, private val wiredHeadsetOn: Boolean) {
        fun isWiredHeadsetOn(): Boolean = wiredHeadsetOn
    }

    var service: CallService? = null
        private set

    /** Called by CallService when it is created (the service) and destroyed (null). */
    fun setService(service: CallService?) {
        this.service = service
        CallService.instance = service
        CallService.callState.update { it.copy(service = service) }
    }

    @JvmStatic
    fun getInstance(): CallUiState = CallService.callState.value

    /** The voice-call volume of the call state, and whether a wired headset is plugged in. */
    @JvmStatic
    fun audioState(): AudioState {
        val audio = service?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        @Suppress("DEPRECATION")
        return AudioState(getInstance().volume, audio?.isWiredHeadsetOn == true)
    }
}
