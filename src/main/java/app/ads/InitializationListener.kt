package app.ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitializationListener(private val adManager: FlashBlinkTask) : OnInitializationCompleteListener {

    /**
     * Callback được gọi khi toàn bộ adapter của mediation đã khởi tạo xong (hoặc có kết quả trạng thái).
     *
     * @param initializationStatus Kết quả khởi tạo mediation, chứa adapterStatusMap mô tả trạng thái từng network/adapter.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // Each mediation adapter gets one debug log line through ResultHandler. The status is used
        // for nothing else here.
        val statusMap = initializationStatus.adapterStatusMap
        statusMap.forEach(ResultHandler(adManager))
    }
}
