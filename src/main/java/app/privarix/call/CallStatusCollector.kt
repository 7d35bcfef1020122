package app.privarix.call

import com.norletor.privarix.data.model.UICallObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Follows the test call's status: answering stops the ringtone and starts the call timer (kept in
 * timeoutJob); ending stops the ringtone and the timer.
 */
class CallStatusCollector(
    private val controller: CallViewModel,
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : FlowCollector<UICallObject> {
    override suspend fun emit(value: UICallObject) {
        when (value.status) {
            UICallObject.CallStatus.INCALL -> {
                controller.stopRinging()
                controller.reset()
                controller.timeoutJob = scope.launch { pollCallTimer(controller) }
            }
            UICallObject.CallStatus.CALL_ENDED -> {
                controller.stopRinging()
                controller.reset()
            }
            else -> Unit
        }
    }
}
