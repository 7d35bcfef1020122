package app.ringtone2

import ads.placement.EventParams
import androidx.fragment.app.Fragment
import app.ads.pool.AdSession
import analytics.Analytics

// The façade's calls (app.analytics.Analytics) under the object name this package's callers use.

fun Analytics.logFragmentEvent(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)?, callback: ((AdSession) -> Any?)?) =
    app.analytics.Analytics.logFragmentEvent(fragment, eventName, params, callback)

fun Analytics.logEvent(eventName: String, params: ((EventParams) -> Any?)?, callback: ((AdSession) -> Any?)?) =
    app.analytics.Analytics.logEvent(eventName, params, callback)
