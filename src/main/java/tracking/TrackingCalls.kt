package tracking

import ads.placement.EventParams
import androidx.fragment.app.Fragment
import app.ads.pool.AdSession
import app.analytics.Analytics

/** Logs [eventName] and shows its placement's ad; [onDone] runs once the ad is done. */
fun Fragment.trackEventWithAd(eventName: String, params: ((EventParams) -> Any?)? = null, onDone: ((AdSession) -> Any?)? = null) =
    Analytics.logEvent(this, eventName, params, onDone)

fun Fragment.trackEvent(eventName: String, params: ((EventParams) -> Any?)? = null, onDone: ((AdSession) -> Any?)? = null) =
    Analytics.logEvent(this, eventName, params, onDone)
