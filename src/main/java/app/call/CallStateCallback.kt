/*
 * Reacts to Telecom call state changes for the service. Each change is first written into the
 * shared CallService.callState flow, and the raw state number then picks the side effects. Ringing
 * starts the notification collector (kept in stateJob), optional vibration, a CallStateUpdater
 * coroutine and, if enabled, a flash blink timer. Active and the two disconnect states stop flash,
 * vibration and ringtone and call clearCallState. After that, active starts the elapsed-seconds
 * ticker and disconnect cancels notifications; any other state only updates the flow.
 */
package app.call

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.telecom.Call
import app.util.AppPreferences
import com.norletor.privarix.service.CallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Timer

class CallStateCallback(
    val service: CallService
) : Call.Callback() {

    override fun onStateChanged(call: Call, state: Int) {
        // Update call state flow atomically
        CallService.callState.update { it.copy(status = state) }

        when (state) {
            2 -> { // Call.STATE_RINGING
                // Launch call state collector; clearCallState cancels it once the call is answered or ends
                service.stateJob = service.mainScope.launch { CallStateCollector(service).run() }

                // Start vibration if enabled
                val prefs = AppPreferences
                if (prefs.pref_isVibrate) {
                    service.vibrationUtils.startVibration()
                }

                // Launch call state updater
                service.mainScope.launch { CallStateUpdater(call, service).run() }

                // Start flash blink if enabled
                if (prefs.pref_isFlashOn) {
                    val camUtils = service.cameraUtils
                    // stopFlash runs before camUtils.timer is replaced below, while that field
                    // still holds any earlier blink timer.
                    camUtils.stopFlash()
                    try {
                        // "camera" is the value of Context.CAMERA_SERVICE. A failed lookup or
                        // cast, like any camera access error in this block, ends in the catch
                        // below.
                        val cameraManager = camUtils.context.getSystemService("camera") as CameraManager
                        camUtils.cameraManager = cameraManager
                        val cameraIds = cameraManager.cameraIdList
                        if (cameraIds != null) {
                            for (cameraId in cameraIds) {
                                val characteristics = camUtils.cameraManager?.getCameraCharacteristics(cameraId)
                                if (characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) {
                                    camUtils.cameraId = cameraId
                                    val timer = Timer()
                                    // Both tasks repeat every 400 ms. The first runs at 0, 400 and
                                    // 800 ms and the second at 300, 700 and 1100 ms, so they
                                    // alternate with gaps of 300 and 100 ms.
                                    timer.scheduleAtFixedRate(FlashBlinkTask(camUtils, cameraId, 0), 0L, 400L)
                                    timer.scheduleAtFixedRate(FlashBlinkTask(camUtils, cameraId, 1), 300L, 400L)
                                    camUtils.timer = timer
                                    // One blinking camera is enough; stopFlash only knows this timer.
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            4 -> { // Call.STATE_ACTIVE
                service.mainScope.launch { runEndCall(service) }

                // Stop flash, vibration, ringtone
                service.cameraUtils.stopFlash()
                service.vibrationUtils.getVibrationTimer().cancel()

                try {
                    // This stop has its own try, so an exception from it cannot skip
                    // clearCallState and the ticker launch that follow.
                    service.ringtone?.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Clear call state
                service.clearCallState()

                // Launch timer ticker
                service.callTimerJob = service.mainScope.launch(Dispatchers.IO) { runCallTimerTicker() }
            }

            // Both states run the same teardown, so it can run twice for one call. On the second
            // pass ringtone is already null and the ?. skips stop.
            7, 10 -> { // Call.STATE_DISCONNECTED || Call.STATE_DISCONNECTING
                // Stop flash, vibration, ringtone
                service.cameraUtils.stopFlash()
                service.vibrationUtils.getVibrationTimer().cancel()

                try {
                    service.ringtone?.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                service.ringtone = null

                // Clear call state
                service.clearCallState()

                // Cancel notifications
                service.cancelNotifications()
            }
        }
    }
}
