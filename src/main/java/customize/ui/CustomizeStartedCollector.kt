package customize.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.customize.CustomizeFragment

/* customize/ui/CustomizeStartedCollector.kt */
suspend fun CustomizeFragment.customizeStartedCollector() =
    repeatOnLifecycle(Lifecycle.State.RESUMED) { onCustomizeResumed() }
