package app.call

import com.norletor.privarix.service.CallService
import kotlinx.coroutines.flow.collectLatest

internal class OngoingCallCollector(private val service: CallService) {

    suspend fun run() {
        // Reposts the ongoing-call notification each time the caller info changes.
        CallService.callerInfoState.collectLatest { callRecord ->
            val notifier = OngoingCallNotifier(service)
            notifier.show(callRecord)
        }
    }
}
