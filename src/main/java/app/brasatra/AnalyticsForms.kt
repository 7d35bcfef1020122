package app.brasatra

import ads.placement.EventParams
import androidx.fragment.app.Fragment
import app.ads.pool.AdSession
import analytics.Analytics

// The façade's calls (app.analytics.Analytics) under the object name this package's callers use.

fun Analytics.logClick(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)? = null, onLogged: ((AdSession) -> Any?)? = null) =
    app.analytics.Analytics.logClick(fragment, eventName, params, onLogged)

fun Analytics.logEvent(eventName: String, params: ((EventParams) -> Any?)? = null, onLogged: ((AdSession) -> Any?)? = null) =
    app.analytics.Analytics.logEvent(eventName, params, onLogged)
