package app.setting

import N9.t_2

import android.net.Uri

import kotlinx.coroutines.withContext

import app.ringtone.ContactRingtoneSetter
import app.ringtone.RingtoneRepository

import app.coroutines.P

class RingtonePlayCoroutine(
    private val viewModel: SettingViewModel,
    private val uri: Uri,
) {
    suspend fun play() {
        val repository: RingtoneRepository = viewModel.ringtoneRepository
        // Runs ContactRingtoneSetter in the P.c context; play suspends until it completes.
        withContext(P.c, ContactRingtoneSetter(repository, t_2.a, uri))
    }
}
