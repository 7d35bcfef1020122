// Stand-in for Google Mobile Ads' banner view (the SDK is not available here): it never shows an
// ad; it only keeps the listener the app sets and accepts the lifecycle calls.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adListener: AdListener? = null

    fun pause() {}

    fun resume() {}

    fun destroy() {
        removeAllViews()
    }
}
