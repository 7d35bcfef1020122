package callcore

import android.os.OutcomeReceiver
import android.telecom.CallEndpointException
import android.util.Log

/** Result of a call endpoint change request; the new route arrives through onCallEndpointChanged. */
class CallEndpointCallback : OutcomeReceiver<Void, CallEndpointException> {
    override fun onResult(result: Void?) {}

    override fun onError(error: CallEndpointException) {
        Log.w("CallEndpointCallback", "endpoint change failed", error)
    }
}
