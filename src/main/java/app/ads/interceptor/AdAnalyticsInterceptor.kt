/*
 * Wraps the next ad of a placement's chain and logs analytics events around each load: a request
 * event on entry, an impression when the session becomes visible, and a loaded or error event when
 * the load completes. Every load goes through super.load, which records the context and request so
 * that preload can repeat it later. ReloadTimer posts such a preload to the main thread after a
 * delay. pendingShows counts loads whose request has no host view and that have not completed yet.
 */
package app.ads.interceptor

import android.content.Context
import app.ads.placement.Placement
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import app.analytics.Analytics
import app.logging.TagLogger
import ads.placement.EventParams
import com.android.haki.ads.base.Ad
import timber.log.Timber
import android.os.Handler
import android.os.Looper

/** Logs the analytics events of this placement's ads: request, load, show, click, error. */
class AdAnalyticsInterceptor(config: Placement, next: Ad) : AdInterceptor(config, next) {

    override val log: Timber.Tree by TagLogger("AdAnalyticsInterceptor")

    /** Shows asked for while no ad was loaded yet. */
    private var pendingShows = 0

    /** Reloads this placement's ad after a delay. */
    val reloadTimer = ReloadTimer()

    inner class ReloadTimer {
        private val handler = Handler(Looper.getMainLooper())

        fun schedule(delayMillis: Long) {
            handler.postDelayed({ preload() }, delayMillis)
        }
    }

    fun hasPendingShow() = pendingShows > 0

    /** Logs [name] with this placement's id, format and network, plus what [params] adds. */
    fun logEvent(name: String, params: ((EventParams) -> Any?)? = null) {
        Analytics.logEvent(name, { p: EventParams ->
            p.putString("placement", config.id)
            p.putString("ad_format", type().name)
            // When the chain reports no network, the event carries "none".
            p.putString("ad_network", network()?.value ?: "none")
            params?.invoke(p)
        })
    }

    override fun load(context: Context?, request: AdRequest, listener: AdListener, onCompleted: (Any?) -> Unit) {
        logEvent("hk_ad_request")
        // Raised before the load and lowered in its completion, so hasPendingShow is true only
        // while such a load is in flight.
        if (request.view == null) pendingShows++
        super.load(context, request, object : AdListener by listener {
            override fun onSessionVisible(session: AdSession) {
                logEvent("hk_ad_impression")
                listener.onSessionVisible(session)
            }
        }) { result ->
            if (request.view == null) pendingShows--
            val session = result as? AdSession
            when {
                // A result that is not an AdSession logs no event but still reaches onCompleted
                // below.
                session == null -> Unit
                session.loaded -> logEvent("hk_ad_loaded")
                else -> logEvent("hk_ad_error") { it.putString("error", session.detail ?: session.error?.message ?: "") }
            }
            onCompleted(result)
        }
    }
}
