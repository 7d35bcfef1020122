// Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier is not
// served, and there are no Play services here): the advertising id is never available.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.io.IOException

object AdvertisingIdClient {
    class Info(val id: String?)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info =
        throw IOException("Google Play services is not available")
}
