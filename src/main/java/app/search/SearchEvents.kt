package app.search

import ads.placement.EventParams
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.ads.pool.AdSession

/** The search screen's form of [Analytics.logEvent] for a fragment's event. */
internal fun Analytics.logEventFor(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)?, callback: ((AdSession) -> Any?)?) =
    logEvent(fragment, eventName, params, callback)
