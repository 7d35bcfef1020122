package app.ads.pool

import android.content.Context
import app.ringtone.ContactWriter
import com.android.haki.ads.base.Ad
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/** A set of preloaded ads of one kind, with the failure streak that pauses its refills. */
class AdPool(val name: String, val context: Context?) {
    var consecutiveFailures = 0
    val maxConsecutiveFailures = 3
    /** Refills wait until this time (ms) after too many failures in a row. */
    var refillDisabledUntil = 0L
    val refillCooldownMs = 60_000L
    /** A loaded ad older than this is no longer shown. */
    val expiryMs = 3_600_000L

    fun logTag(): Timber.Tree = Timber.tag("AdPool-$name")
}

/** The state of one load into a slot: its outcome, when it loaded, and its retries. */
open class SlotLoader {
    var retryCount = 0
    var session: AdSession? = null
    var loadedAt = 0L
    val loading = AtomicBoolean(false)
    var loadResult = CompletableDeferred<AdSession>()
    val baseRetryDelayMs = 1_000L
    /** Failed loads are retried this many times before one counts as a failure of the pool. */
    val maxRetries = 3
}

/** One preloaded ad of [pool]. */
class AdSlot(val pool: AdPool, val ad: Ad) : SlotLoader() {
    /** The outcome of the current load. */
    val loadJob: Deferred<AdSession> get() = loadResult

    /** Loaded and not yet expired. */
    fun isValid(): Boolean = session?.loaded == true && System.currentTimeMillis() - loadedAt < pool.expiryMs

    /** Starts a load into this slot unless one runs; its outcome is recorded, with retries. */
    fun startLoading(request: AdRequest) {
        if (!loading.compareAndSet(false, true)) return
        if (loadResult.isCompleted) loadResult = CompletableDeferred()
        ad.load(pool.context, request, object : AdListener {}) { result ->
            ContactWriter(this, this, pool, request).invoke(result as? AdSession ?: AdSession().apply { this.result = SessionResult.FAILED })
        }
    }
}

/** Restarts [source]'s load with [target]: what a delayed retry runs. */
class AccountItem(val source: AdSlot, val target: AdRequest) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.loading.set(false)
        source.startLoading(target)
    }
}

/** The retry block of a failed slot load: waits [delayMillis], then loads [state] again. */
@Suppress("FunctionName")
fun DelayedLaunchCoroutine(delayMillis: Long, state: SlotLoader, request: AdRequest, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    delay(delayMillis)
    AccountItem(state as AdSlot, request).invoke(this)
}
