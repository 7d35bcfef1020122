// Stand-in for the AdMob / AppLovin ad units that the real ad networks serve (not available here):
// every request loads nothing and ends at once as a failed session, so the app's flow goes on; a
// rewarded ad grants no reward unless a test sets [NetworkAd.testReward]. Only when a test sets
// [NetworkAd.testFills] above zero does a fullscreen ad load, show and close at once
// (each such load uses up one).
package adfactory

import android.content.Context
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import app.ads.pool.SessionResult
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AppOpen
import com.android.haki.ads.base.Banner
import com.android.haki.ads.base.BannerAdaptive
import com.android.haki.ads.base.BannerAdaptiveRectangle
import com.android.haki.ads.base.BannerCollapsible
import com.android.haki.ads.base.Interstitial
import com.android.haki.ads.base.Native
import com.android.haki.ads.base.Network
import com.android.haki.ads.base.Rewarded

class NetworkAd(val network: Network, val type: AdType, val unitId: String?) :
    AppOpen, Banner, BannerAdaptive, BannerAdaptiveRectangle, BannerCollapsible, Interstitial, Native, Rewarded {

    override fun type() = type

    override fun network() = network

    override fun load(context: Context?, request: AdRequest, listener: AdListener, onCompleted: (Any?) -> Unit) {
        val reward = testReward?.takeIf { type == AdType.REWARDED }
        val shown = (type.isFullscreen && testFills > 0).also { if (it) testFills-- }
        val filled = reward != null || shown
        val session = AdSession().apply {
            ad = this@NetworkAd
            result = if (filled) SessionResult.LOADED else SessionResult.FAILED
            detail = if (filled) "filled (test): $network $type $unitId" else "no fill: $network $type $unitId"
            earnedReward = reward
        }
        listener.onSessionCreated(session)
        if (shown) {
            listener.onSessionResumed(session)
            listener.onSessionVisible(session)
            listener.onSessionClosed(session)
        }
        onCompleted(session)
    }

    override fun toString() = "NetworkAd($network, $type, $unitId)"

    companion object {
        /** The reward a rewarded ad grants; only a test sets it. */
        @JvmStatic
        var testReward: com.google.android.gms.ads.rewarded.RewardItem? = null

        /** How many fullscreen loads to come load, show and close at once; only a test sets it. */
        @JvmStatic
        var testFills = 0
    }
}
