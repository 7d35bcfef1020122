package app.util

import app.ads.pool.AdSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref

class DelayedLoadCoroutine(
    private val scope: Ref.ObjectRef<*>,
    private val source: (Any?) -> Any?,
    private val target: AdSession
) {
    suspend fun run() {
        // Waits up to 3 seconds for the result, then hands it over on the main dispatcher
        withTimeoutOrNull(3000L) { callResumeCoroutine(scope) }
        withContext(Dispatchers.Main) { source.invoke(target) }
    }
}
