package app.ads.interceptor

import android.content.Context
import app.ads.core.addVisitor
import app.ads.placement.Placement
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import app.ads.pool.SessionResult
import app.logging.TagLogger
import com.android.haki.ads.base.Ad
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import haki.config.HakiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.jvm.internal.Ref

/**
 * Keeps ads apart in time: an interstitial is not shown again within its frequency (placement
 * frequency, else HakiConfig.haki_fullscreen_frequency) of the last one; an inline ad with a
 * frequency (else HakiConfig.haki_inline_frequency) above zero is refreshed at that interval while
 * its HakiAdView lives.
 */
class AdFrequencyInterceptor(config: Placement, next: Ad) : AdInterceptor(config, next) {

    override val log: Timber.Tree by TagLogger("AdFrequencyInterceptor")

    override fun load(context: Context?, request: AdRequest, listener: AdListener, onCompleted: (Any?) -> Unit) {
        if (type() == AdType.INTERSTITIAL) {
            val frequency = config.time.value ?: HakiConfig.haki_fullscreen_frequency
            val elapsed = System.currentTimeMillis() - lastInterstitialTime
            if (elapsed < frequency) {
                val session = AdSession().apply {
                    result = SessionResult.FAILED
                    detail = "Frequency: ${elapsed}ms since the last interstitial, needs ${frequency}ms"
                }
                listener.onSessionCreated(session)
                onCompleted(session)
                return
            }
        }
        val view = request.view as? HakiAdView
        val interval = Ref.LongRef().apply { element = config.time.value ?: HakiConfig.haki_inline_frequency }
        if (view != null && !type().isFullscreen && interval.element > 0 && view.frequencyJob == null) {
            view.frequencyJob = CoroutineScope(Dispatchers.Main).launch(block = AdRefreshCoroutine(this, interval, context, request, listener))
        }
        super.load(context, request, addVisitor(listener, emptyArray(), InterstitialTimeCallback(this, 0)), onCompleted)
    }

    /** Loads the placement's ad again into the same view (one pass of AdRefreshCoroutine). */
    fun refresh(context: Context?, request: AdRequest, listener: AdListener) {
        super.load(context, request, listener) { }
    }

    companion object {
        /** When an interstitial was last shown, in ms since the epoch (0: never). */
        @JvmStatic
        var lastInterstitialTime = 0L
    }
}

/** One refresh of an inline ad, run by AdRefreshCoroutine at each interval. */
class RefreshAdTask(
    private val interceptor: AdFrequencyInterceptor,
    private val context: Context?,
    private val request: AdRequest,
    private val listener: AdListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interceptor.refresh(context, request, listener)
    }
}
