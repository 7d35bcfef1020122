package app.ads

import android.os.Bundle
import app.analytics.Analytics
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Lắng nghe kết quả cập nhật consent của UMP và chuyển kết quả về một callback.
 *
 * Gom 3 loại listener (Success/Failure/OnSuccess) về một hàm gọi lại duy nhất.
 *
 * @param callback Hàm gọi lại (1 tham số khả null) để thông báo kết quả.
 *                 - Khi cập nhật thành công, callback nhận `null`.
 *                 - Khi cập nhật thất bại, callback nhận [FormError].
 */
class ConsentUpdateListener(private val callback: (Any?) -> Unit) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    OnSuccessListener<Any?> {

    /**
     * Trường hợp cập nhật consent thất bại (UMP trả về lỗi).
     *
     * Hành vi:
     * - Ghi log thất bại cùng thông điệp lỗi.
     * - Gọi callback với chính `formError`.
     *
     * @param formError Lỗi do UMP cung cấp.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val bundle = Bundle()
        bundle.putString("custom_value_01", "Request_Failed")
        val message: String = formError.message
        bundle.putString("error", message)
        Analytics.logEvent("hk_consent_gdpr", { it.bundle.putAll(bundle) })
        // The FormError itself is passed on, so a non-null argument means the update failed.
        callback(formError)
    }

    /**
     * Trường hợp cập nhật consent thành công trong luồng UMP.
     *
     * Hành vi:
     * - Ghi log thành công.
     * - Gọi callback với giá trị `null` để báo "không có lỗi".
     */
    override fun onConsentInfoUpdateSuccess() {
        val bundle = Bundle()
        bundle.putString("custom_value_01", "Request_Success")
        Analytics.logEvent("hk_consent_gdpr", { it.bundle.putAll(bundle) })
        // A null argument means the update succeeded.
        callback(null)
    }

    /**
     * Chuyển tiếp kết quả của Task tới callback đúng như nhận được.
     *
     * @param result Kết quả từ Task.
     */
    override fun onSuccess(result: Any?) {
        // The Task result is forwarded unchanged, so a null result reads the same as a consent
        // update success.
        callback(result)
    }
}
