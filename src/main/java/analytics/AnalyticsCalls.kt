package analytics

import ads.placement.EventParams
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads.pool.AdSession
import app.analytics.Analytics as Events

// The analytics calls under the names this package's callers use; each hands on to the one façade,
// app.analytics.Analytics.

fun Fragment.logEvent(eventName: String, params: ((EventParams) -> Any?)? = null, callback: ((AdSession) -> Any?)? = null) =
    Events.logEvent(this, eventName, params, callback)

fun Fragment.trackEvent(eventName: String, params: ((EventParams) -> Any?)? = null, callback: ((AdSession) -> Any?)? = null) =
    Events.logEvent(this, eventName, params, callback)

fun logFragmentEvent(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)? = null, callback: ((AdSession) -> Any?)? = null) =
    Events.logEvent(fragment, eventName, params, callback)

/** The Java-shaped call with the Kotlin default-argument [mask]. */
fun analyticsInvoke(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)?, callback: ((AdSession) -> Any?)?, mask: Int) =
    Events.logEvent(fragment, eventName, params, callback)

/** Screen log lines and plain events. */
object AnalyticsLogger {
    fun log(priority: Int, screenName: String, message: String?) = logging.Logger.log(priority, screenName, message)

    /** Logs [eventName] with the values of [bundle]; [error] is not part of the event. */
    fun logEvent(eventName: String, error: Throwable?, bundle: Bundle) = Events.logEvent(eventName, { it.bundle.putAll(bundle) })
}

/** Tracks a click of a fragment: logs it, shows the placement's ad, then runs [callback]. */
object AnalyticsTracker {
    fun track(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)? = null, callback: ((AdSession) -> Any?)? = null) =
        Events.logEvent(fragment, eventName, params, callback)
}
