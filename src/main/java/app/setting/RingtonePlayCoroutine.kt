package app.setting

import android.net.Uri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.ringtone.ContactRingtoneSetter
import app.ringtone.RingtoneRepository

class RingtonePlayCoroutine(
    private val viewModel: SettingViewModel,
    private val uri: Uri,
) {
    suspend fun play() {
        val repository: RingtoneRepository = viewModel.ringtoneRepository
        // Sets the device default ringtone (no contacts) on the IO dispatcher; play suspends until
        // it completes.
        withContext(Dispatchers.IO) { ContactRingtoneSetter(repository, emptyList(), uri).set() }
    }
}
