package app.ads

import ads.placement.EventParams
import androidx.fragment.app.Fragment
import app.ads.pool.AdSession
import app.analytics.Analytics

/**
 * Logs [eventName] with [params] and shows the interstitial its placement names; [onDone] runs once
 * the ad closed or failed, while the fragment is still added.
 */
fun Fragment.showInterstitialAd(eventName: String, params: ((EventParams) -> Any?)?, onDone: ((AdSession) -> Any?)?) =
    Analytics.logEvent(this, eventName, params, onDone)
