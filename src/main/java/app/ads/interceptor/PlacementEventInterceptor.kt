/*
 * Forwards a placement's load to the next ad and reports its session steps, with this placement's
 * config, to PluginRegistry.dispatcher. For created, resumed, paused and closed, the dispatcher
 * hears the step first and then the caller's listener. Every other listener callback goes straight
 * to the caller through delegation. On completion, an AdSession result is reported as filled when
 * loaded and as failed otherwise, before onCompleted runs.
 */
package app.ads.interceptor

import android.content.Context
import app.ads.placement.Placement
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import app.lifecycle.PluginRegistry
import app.logging.TagLogger
import com.android.haki.ads.base.Ad
import timber.log.Timber

/** Tells every registered LifecycleObserver how the sessions of this placement go. */
class PlacementEventInterceptor(config: Placement, next: Ad) : AdInterceptor(config, next) {

    override val log: Timber.Tree by TagLogger("PlacementEventInterceptor")

    override fun load(context: Context?, request: AdRequest, listener: AdListener, onCompleted: (Any?) -> Unit) {
        // Read once per load, so every event of this load goes to the same dispatcher instance.
        val events = PluginRegistry.dispatcher
        super.load(context, request, object : AdListener by listener {
            override fun onSessionCreated(session: AdSession) {
                events.onSessionCreated(config, session)
                listener.onSessionCreated(session)
            }

            override fun onSessionResumed(session: AdSession) {
                events.onSessionResumed(config, session)
                listener.onSessionResumed(session)
            }

            override fun onSessionPaused(session: AdSession) {
                events.onSessionPaused(config, session)
                listener.onSessionPaused(session)
            }

            override fun onSessionClosed(session: AdSession) {
                events.onSessionClosed(config, session)
                listener.onSessionClosed(session)
            }
        }) { result ->
            (result as? AdSession)?.let {
                if (it.loaded) events.onSessionFilled(config, it) else events.onSessionFailed(config, it)
            }
            // Runs for any result type, so a result that is not a session still reaches the
            // caller.
            onCompleted(result)
        }
    }
}
