package app.events

import ads.placement.EventParams
import androidx.fragment.app.Fragment
import app.ads.pool.AdSession
import app.analytics.Analytics

/** Logs [eventName] with [params], then runs [callback] once its placement's ad is done. */
fun Fragment.runWithEvent(eventName: String, params: ((EventParams) -> Any?)?, callback: ((AdSession) -> Any?)?) =
    Analytics.logEvent(this, eventName, params, callback)
