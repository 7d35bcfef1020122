package app.privarix.seeall

import ads.placement.EventParams
import analytics.Analytics
import androidx.fragment.app.Fragment
import app.ads.pool.AdSession

// The façade's call (app.analytics.Analytics) under the object name this package's callers use:
// [handler] gets the ad session once the click's ad closed.

fun Analytics.logEvent(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)? = null, handler: ((AdSession) -> Any?)? = null) =
    app.analytics.Analytics.logEvent(fragment, eventName, params, handler)
