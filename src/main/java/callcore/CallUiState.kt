package callcore

import android.telecom.Call
import com.norletor.privarix.service.CallService

/**
 * The call as the app sees it: the bound service, the tracked call, its Telecom state (-1 = no
 * call), seconds active, caller name, digits sent as DTMF, audio route, mute and voice-call volume.
 * The test call's view model keeps its speaker level in speakerLevel / maxSpeakerLevel.
 */
data class CallUiState(
    val service: CallService? = null,
    val call: Call? = null,
    val status: Int = -1,
    val elapsed: Int = 0,
    val callerName: String = "",
    val dialedDigits: String = "",
    val route: AudioRouteState = AudioRouteState(),
    val isMuted: Boolean = false,
    val volume: Int = 0,
    val maxVolume: Int = 0,
    val speakerLevel: Int = 0,
    val maxSpeakerLevel: Int = Int.MAX_VALUE,
)
