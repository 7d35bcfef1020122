/*
 * Runs customizeStateCollector while the fragment is resumed, cancelling it on leaving RESUMED and
 * restarting it on each return.
 */
package customize.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.customize.CustomizeFragment

/* customize/ui/CustomizeResumedCollector.kt */
suspend fun CustomizeFragment.customizeResumedCollector() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) { customizeStateCollector() }
}
