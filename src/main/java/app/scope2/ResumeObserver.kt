/*
 * Lets a suspended coroutine wait for a lifecycle: the caller registers this observer, and the
 * first ON_RESUME event resumes the continuation.
 */
package app.scope2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting continuation when the lifecycle reaches ON_RESUME, then unregisters itself.
 */
class ResumeObserver(
    private val lifecycle: Lifecycle,
    private val cont: CancellableContinuation<Unit>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Removing itself first stops later resumes from touching the continuation again; the
            // isActive check skips one that was cancelled while waiting.
            lifecycle.removeObserver(this)
            if (cont.isActive) cont.resume(Unit)
        }
    }
}
