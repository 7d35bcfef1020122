// Stand-in for Google Mobile Ads' native ad (the SDK is not available here): an ad that holds
// nothing, so destroying it frees nothing.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract fun destroy()
}
