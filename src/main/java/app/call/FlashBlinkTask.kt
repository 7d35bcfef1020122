package app.call

import callcore.CameraFlashHelper
import java.util.TimerTask

/** One half of the ringing blink: phase 0 switches the torch of [cameraId] on, any other phase off. */
class FlashBlinkTask(
    private val helper: CameraFlashHelper,
    private val cameraId: String,
    private val phase: Int
) : TimerTask() {
    override fun run() {
        try {
            helper.cameraManager?.setTorchMode(cameraId, phase == 0)
        } catch (e: Exception) {
            e.printStackTrace()
            cancel()
        }
    }
}
