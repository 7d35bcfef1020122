// Stand-in for Google Mobile Ads' AdListener (the SDK is not available here).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdClosed() {}
}
