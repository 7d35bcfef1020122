package app.call

import com.norletor.privarix.service.CallService

/** Shows the ongoing-call notification while the call is active. */
internal suspend fun runEndCall(service: CallService) {
    OngoingCallCollector(service).run()
}
