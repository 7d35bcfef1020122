package app.call

import android.media.RingtoneManager
import android.telecom.Call
import com.norletor.privarix.service.CallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the ringtone of a ringing call: the caller's own (RingtoneRepository, by number) or the
 * device's default ringtone. It is kept on the service, which stops it on answer or hang-up.
 */
class CallStateUpdater(private val call: Call, private val service: CallService) {
    suspend fun run() {
        val number = try {
            call.details?.handle?.schemeSpecificPart
        } catch (e: Exception) {
            null
        }
        val ringtone = withContext(Dispatchers.IO) {
            try {
                service.soundUtils?.findRingtone(number)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: RingtoneManager.getRingtone(
                service, RingtoneManager.getActualDefaultRingtoneUri(service, RingtoneManager.TYPE_RINGTONE)
            )
        }
        // The call may have been answered or ended during the lookup.
        if (CallService.callState.value.status != Call.STATE_RINGING) return
        service.ringtone?.stop()
        service.ringtone = ringtone
        ringtone?.play()
    }
}
