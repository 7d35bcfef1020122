package callcore

import android.content.Context
import android.hardware.camera2.CameraManager
import java.util.Timer

/** Blinks the camera torch while a call rings; the timer runs app.call.FlashBlinkTask. */
class CameraFlashHelper(val context: Context) {
    var cameraManager: CameraManager? = null
    var cameraId: String = ""
    var timer: Timer? = null
    var callback: CameraManager.TorchCallback? = null

    /** Cancels the blinking and switches the torch off. */
    fun stopFlash() {
        timer?.cancel()
        timer = null
        if (cameraId.isNotEmpty()) {
            try {
                cameraManager?.setTorchMode(cameraId, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Stops the flash and drops the torch callback. */
    fun stop() {
        stopFlash()
        callback?.let { cameraManager?.unregisterTorchCallback(it) }
    }
}
