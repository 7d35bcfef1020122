package app.incall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.job
import app.binding.FragmentInCallBinding
import com.norletor.privarix.presentation.fragment.call.InCallFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun InCallFragment.launchCallDurationCollection(binding: FragmentInCallBinding) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // A model build still pending when the screen leaves would run against a detached fragment.
        coroutineContext.job.invokeOnCompletion { binding.controlView.clear() }
        // Runs only while resumed; collectLatest cancels an unfinished collector call once a newer
        // duration arrives.
        viewModel.callDuration().collectLatest {
            CallDurationCollector(null, binding, this@launchCallDurationCollection).invoke(it, null)
        }
    }
}
