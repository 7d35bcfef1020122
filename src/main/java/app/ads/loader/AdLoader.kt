package app.ads.loader

import android.app.Activity
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import com.android.haki.ads.base.Ad
import com.android.haki.ads.base.HakiAdView

/** Loads [ad] for [activity]; a loaded ad's view goes into the request's HakiAdView. */
fun requestAd(ad: Ad, activity: Activity, request: AdRequest, onCompleted: (AdSession) -> Unit) {
    ad.load(activity, request, object : AdListener {
        override fun onSessionResumed(session: AdSession) {
            val adView = session.adView ?: return
            (request.view as? HakiAdView)?.attachView(adView)
        }
    }) { result -> onCompleted(result as AdSession) }
}
