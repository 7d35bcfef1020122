package app.ringtone2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.ringtone.RingtoneFragment

class RingtoneResumeCollector(val fragment: RingtoneFragment) {
    // Runs the block each time the fragment reaches RESUMED
    suspend operator fun invoke() {
        // Suspends until the fragment is destroyed, cancelling the block whenever the fragment
        // drops below RESUMED.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, RingtoneResumeBlock(fragment))
    }
}
