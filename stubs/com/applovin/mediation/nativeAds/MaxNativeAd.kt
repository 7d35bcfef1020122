// Stand-in for AppLovin MAX's native ad and its view's click step (AppLovin is not served here):
// no native ad ever loads, so a click on its view reaches no ad and does nothing.
package com.applovin.mediation.nativeAds

import android.view.View

abstract class MaxNativeAd

object MaxNativeAdView {
    @JvmStatic
    fun b(ad: MaxNativeAd?, view: View) = Unit
}
