package app.call

import android.telecom.InCallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** Base of CallService: the InCallService with the scope its call work runs in. */
abstract class CallSession : InCallService() {
    val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The running call timer (runCallTimerTicker). */
    var callTimerJob: Job? = null

    override fun onDestroy() {
        mainScope.cancel()
        super.onDestroy()
    }
}
