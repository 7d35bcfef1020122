package app.ads

import android.content.Context

/**
 * The ConsentManager is built eagerly, so UMP consent information is fetched when the holder is
 * constructed.
 */
class ConsentManagerHolder(context: Context) {
    /**
     * Trình quản lý thu thập đồng ý của người dùng (GDPR/Consent).
     * Được khởi tạo 1 lần với context truyền vào.
     */
    val consentManager = ConsentManager(context)
}
