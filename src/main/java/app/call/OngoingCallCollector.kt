package app.call

import com.norletor.privarix.service.CallService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.takeWhile

internal class OngoingCallCollector(private val service: CallService) {

    suspend fun run() {
        // Reposts the ongoing-call notification each time the caller info or the elapsed time
        // changes, while the call stays active (state 4).
        combine(CallService.callState, CallService.callerInfoState) { state, callerInfo -> state to callerInfo }
            .takeWhile { it.first.status == 4 }
            .collectLatest { (_, callRecord) ->
            val notifier = OngoingCallNotifier(service)
            notifier.show(callRecord)
        }
    }
}
