package app.ads

import com.google.android.ump.FormError

/**
 * Kết quả kiểm tra trạng thái GDPR hiện tại.
 *
 * @property canRequestAd Cờ cho biết có được phép yêu cầu/hiển thị quảng cáo hay không.
 *
 * @property error Đối tượng lỗi nếu trong quá trình lấy thông tin consent bị lỗi; ngược lại là `null`.
 */
data class GDPRStatus(
    val canRequestAd: Boolean,
    val error: FormError?
)
typealias GdprStatus = GDPRStatus
