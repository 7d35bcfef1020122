// Stand-in for AppLovin MAX's native ad loader (AppLovin is not served here): it loads nothing, so
// destroying an ad of it frees nothing.
package com.applovin.mediation.nativeAds

import com.applovin.mediation.MaxAd

class MaxNativeAdLoader {
    fun destroy(ad: MaxAd?) = Unit
}
