package app.ads

import adfactory.AdFactory
import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.logging.TagLogger
import com.android.haki.ads.base.Ad
import com.android.haki.ads.base.AdType
import common.AppContextHolder
import timber.log.Timber

/**
 * The SDK's manager of fullscreen ads: asks for GDPR consent before its first ad, shows one and
 * calls back once it has closed or failed.
 */
class FlashBlinkTask : ConsentRequester {
    val log: Timber.Tree by TagLogger("HakiSdkManager")

    /** The consent of this process, asked for once, before the first ad. */
    val consentManager by lazy { ConsentManagerHolder(AppContextHolder.context).consentManager }

    /** The last GDPR status that consent gave. */
    var gdprStatus: GDPRStatus? = null

    override fun getLogger() = log

    /** The SDK asks for no consent of its own beyond UMP's: it goes on at once. */
    override fun requestConsent(activity: Activity, onDone: (Any?) -> Any?) {
        onDone(null)
    }

    fun showAd(activity: Activity, onDone: () -> Unit) {
        consentManager.request(activity, this) { status ->
            gdprStatus = status as GDPRStatus
            show(activity, AdFactory.createAd(null, AdType.INTERSTITIAL, null), onDone)
        }
    }

    /** Shows the App Open ad of the return to the foreground. */
    fun showAppOpen(activity: Activity, onDone: () -> Unit) =
        show(activity, sdk.AdsSdk.adFor("scAppOpen_Return", AdType.APP_OPEN), onDone)

    private fun show(activity: Activity, ad: Ad, onDone: () -> Unit) {
        ad.load(activity, AdRequest(null, 30_000L), object : AdListener {}) { result ->
            log.d("${ad.type()} ended: $result")
            // Posted, so the caller finishes its own work before the callback runs.
            Handler(Looper.getMainLooper()).post(onDone)
        }
    }
}
