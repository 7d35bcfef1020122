/*
 * Collects the ringtone state flow only while the fragment is resumed; collectLatest drops work on
 * a list once a newer one arrives, and leaving RESUMED stops the collection.
 */
package app.ringtone2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.ringtone.RingtoneFragment
import kotlinx.coroutines.flow.collectLatest

class RingtoneResumeRepeater(val fragment: RingtoneFragment) {
    // Collects the ringtone list while the fragment is RESUMED
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel.stateFlow.collectLatest(RingtoneListBlock(fragment))
        }
    }
}
