package sdk

import android.content.pm.ApplicationInfo
import app.ads.FlashBlinkTask
import common.AppContextHolder

/** Entry point of the ad SDK; one instance per process. */
class AdsSdk private constructor() {
    val sdkManager = FlashBlinkTask()

    companion object {
        private val sdk by lazy { AdsSdk() }

        @JvmStatic
        fun getInstance(): AdsSdk = sdk

        /** Whether the app is a debuggable build (ad debug toasts show only then). */
        @JvmStatic
        fun isDebug(): Boolean = AppContextHolder.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
