package app.ads

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Ends a consent form's showing: [manager] may show a form again, and [onStatus] gets whether ads
 * may now be requested, with the form's error if it had one.
 */
class ConsentFormCallback(
    private val manager: ConsentManager,
    private val onStatus: (Any?) -> Any?,
    private val activity: Activity,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        manager.consentRequested = false
        val canRequestAds = UserMessagingPlatform.getConsentInformation(activity).canRequestAds()
        onStatus(GDPRStatus(canRequestAds, formError))
    }
}
