package app.util

import app.ads.pool.AdSession
import app.ads.pool.MultiActionLambda
import kotlin.jvm.internal.y_2
import app.coroutines.G_2
import app.collections.o_2

class DelayedLoadCoroutine(
    private val scope: y_2,
    private val source: MultiActionLambda,
    private val target: AdSession
) {
    suspend fun run() {
        // Waits up to 3 seconds for the result, then hands it over on the main dispatcher
        val deferred = G_2.H(3000L, CallResumeCoroutine(scope, null))
        G_2.G(o_2.a, MainLoadWork(deferred, source, target, null))
    }
}
