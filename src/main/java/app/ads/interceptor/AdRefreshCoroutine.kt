/*
 * Runs as a coroutine body that logs the start, then loops up to Int.MAX_VALUE times. Each pass
 * waits the shared interval and then launches a RefreshAdTask in the given scope, so the loop ends
 * only when that scope is cancelled.
 */
package app.ads.interceptor

import android.content.Context
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.logging.AdLog
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdRefreshCoroutine(
    val interceptor: AdFrequencyInterceptor,
    val interval: Ref.LongRef,
    val context: Context?,
    val request: AdRequest,
    val listener: AdListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdLog.info(
            "Bắt đầu refresh ${interceptor.config.id} mỗi (${interval.element} / lần) - ${interceptor.loader}",
            interceptor.log
        )
        val times = Int.MAX_VALUE
        for (count in 0 until times) {
            // The interval is read again from the LongRef on every pass, so a change to it applies
            // from the next wait.
            delay(interval.element)
            // launch returns at once, so a slow refresh does not push back the next tick.
            scope.launch(block = RefreshAdTask(interceptor, context, request, listener))
        }
    }
}
