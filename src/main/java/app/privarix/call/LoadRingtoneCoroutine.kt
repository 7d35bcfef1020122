/*
 * Stores the ringtone found for a null argument, then plays it only while the call is RINGING.
 */
package app.privarix.call

import com.norletor.privarix.data.model.UICallObject

internal suspend fun loadRingtone(controller: CallViewModel) {
    controller.ringtone = controller.ringtoneRepository.findRingtone(null)
    if (controller.callObject.value.status == UICallObject.CallStatus.RINGING) {
        controller.ringtone?.play()
    }
}
