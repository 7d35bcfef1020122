package sdk

import app.ads.FlashBlinkTask

/** Entry point of the ad SDK; one instance per process. */
class AdsSdk private constructor() {
    val sdkManager = FlashBlinkTask()

    companion object {
        private val sdk by lazy { AdsSdk() }

        @JvmStatic
        fun getInstance(): AdsSdk = sdk
    }
}
