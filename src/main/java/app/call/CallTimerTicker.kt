/*
 * Reads call status from CallManager but writes the count into CallService.callState.
 */
package app.call

import callcore.CallUiState
import com.norletor.privarix.service.CallService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Counts elapsed seconds while the call stays in state 4 (Call.STATE_ACTIVE)
internal suspend fun runCallTimerTicker() {
    val state = CallManager.getInstance().status
    if (state != 4) {
        return
    }

    delay(1000L)

    while (true) {
        val callState = CallService.callState
        // The increment comes before the status check, so a call ending during a delay still gets
        // one more second. For example, ending at 2.5 s leaves elapsed at 3.
        callState.update { current: CallUiState ->
            current.copy(elapsed = current.elapsed + 1)
        }

        val ongoingState = CallManager.getInstance().status
        if (ongoingState != 4) {
            break
        }

        delay(1000L)
    }
}
