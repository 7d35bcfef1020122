package app.settings

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The device's advertising id (GAID) for the debug panel's "GAID" row; null when Google Play
 * services can't give it. It blocks, so callers run it off the main thread.
 */
fun loadText(context: Context): String? = try {
    AdvertisingIdClient.getAdvertisingIdInfo(context).id
} catch (e: Exception) {
    null
}
