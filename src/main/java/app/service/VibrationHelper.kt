/*
 * Keeps one Timer of repeating vibration pulses; getVibrationTimer hands it out so callers can
 * cancel it, and each startVibration puts a new timer in its place.
 */
package app.service

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import java.util.Timer
import kotlin.concurrent.timerTask

/** Vibrates one second in every two while a call rings, until the timer is cancelled. */
class VibrationHelper(val context: Context) {
    private var vibrationTimer = Timer()

    fun vibrator(): Vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

    fun getVibrationTimer(): Timer = vibrationTimer

    fun startVibration() {
        // A cancelled Timer takes no new tasks, so a running pattern is stopped and a new timer is
        // made.
        vibrationTimer.cancel()
        vibrationTimer = Timer()
        vibrationTimer.scheduleAtFixedRate(timerTask {
            // With delay 0 and period 2000 ms, the 1000 ms pulses start at 0, 2 and 4 s.
            vibrator().vibrate(VibrationEffect.createOneShot(1000L, VibrationEffect.DEFAULT_AMPLITUDE))
        }, 0L, 2000L)
    }
}
