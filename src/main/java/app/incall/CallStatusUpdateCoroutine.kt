/*
 * Maps a call session's telecom state and handle onto the view model's call object and display
 * name.
 */
package app.incall

import android.telecom.Call
import callcore.CallUiState
import com.norletor.privarix.data.model.UICallObject
import kotlinx.coroutines.flow.update

suspend fun CallStatusUpdateCoroutine(session: CallUiState, viewModel: InCallViewModel) {
    // The read is wrapped so that any exception from the call details yields null; phoneNumber
    // then keeps its previous value.
    val number: String? = try {
        session.call?.details?.handle?.schemeSpecificPart
    } catch (e: Exception) {
        null
    }

    // Status -1 reads as idle while a call is still attached and as ended once the call is null.
    viewModel.callObject.update {
        it.copy(
            status = when (session.status) {
                -1 ->
                    if(session.call != null) UICallObject.CallStatus.IDLE
                    else UICallObject.CallStatus.CALL_ENDED
                Call.STATE_NEW, Call.STATE_CONNECTING ->
                    UICallObject.CallStatus.IDLE

                Call.STATE_DIALING -> UICallObject.CallStatus.DIALING
                Call.STATE_RINGING -> UICallObject.CallStatus.RINGING
                Call.STATE_ACTIVE -> UICallObject.CallStatus.INCALL
                Call.STATE_DISCONNECTED, Call.STATE_DISCONNECTING -> UICallObject.CallStatus.CALL_ENDED
                // unknown states keep the current status but still refresh the number
                else -> it.status
            },
            phoneNumber = number ?: it.phoneNumber,
        )
    }
    // Unlike phoneNumber, displayName is cleared to an empty string when no number could be read.
    viewModel.displayName.update {
        number ?: ""
    }
}
