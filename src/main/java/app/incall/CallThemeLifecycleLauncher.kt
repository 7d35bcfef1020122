package app.incall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.binding.FragmentInCallBinding
import com.norletor.privarix.presentation.fragment.call.InCallFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun InCallFragment.launchCallDurationCollection(binding: FragmentInCallBinding) {
    // A model build still pending when the screen's view goes would run against a detached
    // fragment: the list is cleared as the view is destroyed, before the fragment detaches.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) binding.controlView.clear()
    })
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Runs only while resumed; collectLatest cancels an unfinished collector call once a newer
        // duration arrives.
        viewModel.callDuration().collectLatest {
            CallDurationCollector(null, binding, this@launchCallDurationCollection).invoke(it, null)
        }
    }
}
