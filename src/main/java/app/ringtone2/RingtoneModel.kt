/*
 * Pairs a ringtone with its list status and whether it is previewing.
 */
package app.ringtone2

import com.norletor.privarix.data.model.Ringtone

data class RingtoneModel(
    val status: RingtoneStatus,
    val isPlaying: Boolean,
    val ringtone: Ringtone
)
