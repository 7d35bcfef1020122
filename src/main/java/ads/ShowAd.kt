package ads

import app.ads.pool.AdSession
import app.analytics.Analytics

/** Logs this event name and shows its placement's ad; [onDone] runs once the ad is done. */
fun String.showAd(onDone: ((AdSession) -> Any?)? = null) = Analytics.logEvent(this, null, onDone)
