package app.ads

import adfactory.AdFactory
import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.logging.TagLogger
import com.android.haki.ads.base.AdType
import timber.log.Timber

/** The SDK's manager of fullscreen ads: shows one and calls back once it has closed or failed. */
class FlashBlinkTask {
    val log: Timber.Tree by TagLogger("HakiSdkManager")

    fun showAd(activity: Activity, onDone: () -> Unit) = show(activity, AdType.INTERSTITIAL, onDone)

    fun showAppOpen(activity: Activity, onDone: () -> Unit) = show(activity, AdType.APP_OPEN, onDone)

    private fun show(activity: Activity, type: AdType, onDone: () -> Unit) {
        AdFactory.createAd(null, type, null).load(activity, AdRequest(null, 30_000L), object : AdListener {}) { result ->
            log.d("$type ended: $result")
            // Posted, so the caller finishes its own work before the callback runs.
            Handler(Looper.getMainLooper()).post(onDone)
        }
    }
}
