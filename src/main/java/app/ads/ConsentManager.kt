package app.ads

import android.content.Context
import app.logging.TagLogger
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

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
    private var consentRequested = false
}
