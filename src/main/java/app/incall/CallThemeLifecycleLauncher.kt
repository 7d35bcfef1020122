package app.incall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentInCallBinding
import com.norletor.privarix.presentation.fragment.call.InCallFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun InCallFragment.launchCallDurationCollection(binding: FragmentInCallBinding) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Runs only while resumed; collectLatest cancels an unfinished collector call once a newer
        // duration arrives.
        viewModel.callDuration().collectLatest {
            CallDurationCollector(null, binding, this@launchCallDurationCollection).invoke(it, null)
        }
    }
}
