package app.scope2

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

// Waits up to 2 seconds for the lifecycle to be resumed, then runs the action.
suspend inline fun delayedAction(lifecycle: Lifecycle, action: () -> Unit) = withTimeout(2000L) {
    // If 2000 ms pass before resume, withTimeout throws and the action never runs.
    suspendCancellableCoroutine<Unit> { cont ->
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            cont.resume(Unit)
        } else {
            val resumeObserver = ResumeObserver(lifecycle, cont)
            lifecycle.addObserver(resumeObserver)
            // Removes the observer on cancel or timeout so it does not stay registered.
            cont.invokeOnCancellation { lifecycle.removeObserver(resumeObserver) }
        }
    }
}.also { action() }
