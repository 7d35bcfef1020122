package app.analytics

import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import com.android.haki.ads.base.AdType

/**
 * A step of a screen flow with an ad on it ([placementId], e.g. "…_NAVIGATE"): [performAction] shows
 * the placement's ad in the current activity; the placement's frequency keeps repeated calls from
 * showing it again too soon.
 */
class AdAction(
    private val ads: app.ads.AdManager,
    val placementId: String,
    val adType: AdType,
    val isEnable: Boolean,
    val frequency: Long,
) {
    fun performAction() {
        val activity = ads.appOpenManager.getCurrentActivity() ?: return
        AdManager.createAd(placementId, adType, isEnable, frequency = frequency)
            .load(activity, AdRequest(null, 30_000L), object : AdListener {}) { result -> ads.log.d("$placementId ended: $result") }
    }
}
