/*
 * Reacts to ad session events in one of two modes set by the constructor. With the ObjectRef
 * constructor (kind 0), state holds a shared reference whose element must be a
 * CompletableDeferred<AdSession>, and that deferred is completed with the session when the session
 * resumes. With the no-arg constructor (kind 1), state holds the Job that watches the session's ad
 * view. That Job is started when the session becomes visible and cancelled when it closes. Other
 * events are ignored.
 */
package app.util

import app.ads.pool.AdListener
import app.ads.pool.AdSession
import app.ads.view.watchAdView
import app.ext.viewScope
import haki.config.HakiConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Observes ad session lifecycle events. */
class AdSessionObserver private constructor(val kind: Int, var state: Any?) :
    AdListener {
    constructor() : this(1, null)

    constructor(b: Ref.ObjectRef<*>) : this(0, b)

    override fun onSessionCreated(session: AdSession) {
    }

    override fun onSessionPaused(session: AdSession) {
    }

    override fun onSessionClosed(session: AdSession) {
        when (kind) {
            0 -> Unit

            else -> {
                (state as Job?)?.cancel()
                state = null
            }
        }
    }

    override fun onSessionResumed(session: AdSession) {
        when (kind) {
            // Hands the session to whoever awaits the deferred in the shared reference
            0 -> {
                // The element is read at resume time, so whichever deferred the reference holds at
                // that moment is the one completed.
                @Suppress("UNCHECKED_CAST")
                ((state as Ref.ObjectRef<*>).element as CompletableDeferred<AdSession>).complete(session)
            }

            else -> Unit
        }
    }

    override fun onSessionStopped(session: AdSession) {
    }

    override fun onSessionVisible(session: AdSession) {
        when (kind) {
            0 -> Unit

            else -> {
                val adView = session.adView
                if (HakiConfig.adViewWatchEnabled) {
                    state = if (adView != null) {
                        viewScope(adView).launch { watchAdView(adView) }
                    } else {
                        null
                    }
                }
            }
        }
    }

    override fun onSessionDestroyed(session: AdSession) {
    }
}
