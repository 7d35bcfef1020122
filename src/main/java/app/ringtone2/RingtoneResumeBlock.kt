package app.ringtone2

import com.norletor.privarix.presentation.fragment.ringtone.RingtoneFragment
import kotlinx.coroutines.CoroutineScope

/** Run on each resume of the picker: (re)loads the rows, the passed ringtone selected and played. */
class RingtoneResumeBlock(val fragment: RingtoneFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RingtoneLoadCoroutine(fragment.viewModel, fragment.ringtoneUri)()
    }
}
