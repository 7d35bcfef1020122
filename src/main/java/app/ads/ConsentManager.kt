package app.ads

import android.app.Activity
import android.content.Context
import app.ads.pool.MultiActionLambda
import app.logging.Logger
import app.logging.TagLogger
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.reflect.KProperty

/**
 * Quản lý quá trình đồng ý theo luật GDPR qua Google UMP.
 *
 * @property consentInformation Đối tượng quản lý thông tin consent từ Google UMP.
 */
class ConsentManager(context: Context) {
    private val log by TagLogger("GoogleGDPR")
    /**
     * Fetched once at construction from the given context.
     */
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    var consentRequested = false

    /**
     * Asks UMP for the consent info; once it answers, its form is shown if one is required (once
     * at a time), then [requester] goes on and [onStatus] gets the GDPR status.
     */
    fun request(activity: Activity, requester: ConsentRequester, onStatus: (Any?) -> Any?) {
        val next = MultiActionLambda(this, MultiActionLambda(requester, activity, onStatus, 2), activity, 1)
        val listener = ConsentUpdateListener { next(it) }
        consentInformation.requestConsentInfoUpdate(activity, ConsentRequestParameters(), listener, listener)
    }

    /** The delegate of this manager's log, for callers outside it. */
    val logDelegate: Logger = TagLogger("GoogleGDPR")

    companion object {
        /** The delegated properties, as the delegate's getValue takes them: [0] the log. */
        val propertyRefs: Array<KProperty<*>> = arrayOf(ConsentManager::log)
    }
}
