// Stand-in for Google Mobile Ads' entry and its ad inspector (the SDK is not served here): there
// is no inspector to show, so it reports itself closed at once, without an error.
package com.google.android.gms.ads

import android.content.Context

class AdInspectorError(val code: Int, val message: String)

fun interface OnAdInspectorClosedListener {
    fun onAdInspectorClosed(error: AdInspectorError?)
}

object MobileAds {
    @JvmStatic
    fun openAdInspector(context: Context, listener: OnAdInspectorClosedListener) = listener.onAdInspectorClosed(null)
}
