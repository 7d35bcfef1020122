/*
 * Wraps an ad of one format so that a load that ends without an ad can fall back to a second ad.
 * AdAdapter forwards type and network to the first ad and chains the two loads through the
 * completion callback. Each subclass only adds the format interface it answers to, so an adapter
 * with a fallback can stand wherever that format is expected.
 */
package adfactory

import android.content.Context
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import com.android.haki.ads.base.Ad
import com.android.haki.ads.base.AppOpen
import com.android.haki.ads.base.Banner
import com.android.haki.ads.base.BannerAdaptive
import com.android.haki.ads.base.BannerAdaptiveRectangle
import com.android.haki.ads.base.BannerCollapsible
import com.android.haki.ads.base.Interstitial
import com.android.haki.ads.base.Native
import com.android.haki.ads.base.Rewarded

/** Loads [first]; when it loads nothing and a [second] (fallback) ad is given, loads that instead. */
abstract class AdAdapter<T : Ad>(val first: T, val second: Ad?) : Ad {
    /**
     * Type and network always report the first ad, even when the fallback is the one that loaded.
     */
    override fun type() = first.type()

    override fun network() = first.network()

    override fun load(context: Context?, request: AdRequest, listener: AdListener, onCompleted: (Any?) -> Unit) {
        // The fallback is tried only when the result is an AdSession whose loaded is false. A null
        // result, or one that is not a session, goes straight to onCompleted.
        first.load(context, request, listener) { result ->
            val fallback = second
            if ((result as? AdSession)?.loaded == false && fallback != null) {
                // The fallback gets the same listener and the caller's onCompleted, so its result
                // reaches the caller unchanged, and nothing is tried after it.
                fallback.load(context, request, listener, onCompleted)
            } else {
                onCompleted(result)
            }
        }
    }

    override fun toString() = "${javaClass.simpleName}($first, fallback=$second)"
}

class AppOpenAdapter(first: AppOpen, second: Ad?) : AdAdapter<AppOpen>(first, second), AppOpen
class BannerAdapter(first: Banner, second: Ad?) : AdAdapter<Banner>(first, second), Banner
class BannerAdaptiveAdapter(first: BannerAdaptive, second: Ad?) : AdAdapter<BannerAdaptive>(first, second), BannerAdaptive
class BannerAdaptiveRectangleAdapter(first: BannerAdaptiveRectangle, second: Ad?) :
    AdAdapter<BannerAdaptiveRectangle>(first, second), BannerAdaptiveRectangle
class BannerCollapsibleAdapter(first: BannerCollapsible, second: Ad?) :
    AdAdapter<BannerCollapsible>(first, second), BannerCollapsible
class InterstitialAdapter(first: Interstitial, second: Ad?) : AdAdapter<Interstitial>(first, second), Interstitial
class NativeAdapter(first: Native, second: Ad?) : AdAdapter<Native>(first, second), Native
class RewardedAdapter(first: Rewarded, second: Ad?) : AdAdapter<Rewarded>(first, second), Rewarded
