package app.ads.pool

import app.coroutines.CoroutineBuilders
import app.functions.UnaryFunction

// Waits for the slot's load job; reports a TIMEOUT session if it does not finish in time.
internal suspend fun timeoutStatus(timeoutMillis: Long, context: AdPool, callback: UnaryFunction, source: AdSlot) {
    // A null result from withTimeoutOrNull, or a null session from the job, both lead to the
    // TIMEOUT fallback.
    var session: AdSession? = CoroutineBuilders.withTimeoutOrNull(timeoutMillis) { source.loadJob.await() } as AdSession?
    if (session == null) {
        session = AdSession(context)
        session.result = SessionResult.TIMEOUT
    }
    // The callback gets a session on both paths.
    callback.invoke(session)
}
