/*
 * Reposts the incoming-call notification with the newest caller record.
 */
package app.call

import com.norletor.privarix.service.CallService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class CallStateCollector(private val service: CallService) {

    suspend fun run() {
        // The call state value is dropped; it is combined only so that a state change also
        // triggers a repost.
        val flow = combine(
            CallService.callState,
            CallService.callerInfoState
        ) { _, callerInfo -> callerInfo }
        // collectLatest cancels a repost still in progress when a newer value arrives.
        flow.collectLatest { callerInfo ->
            val notifier = IncomingCallNotifier(service)
            notifier.show(callerInfo)
        }
    }
}
