package app.ads.pool

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean

/** What all fullscreen ads share: whether one of them is on screen. */
object FullscreenAdBase {
    val isShowing = AdLock()
}

/** Held while a fullscreen ad shows, so no second one opens; released when it closes or after a time limit. */
class AdLock : AtomicBoolean(false) {
    val lockedState = MutableStateFlow(false)
    var releaseJob: Job? = null

    /** Waits for the release (at most [RELEASE_AFTER_MS]) and then clears the lock. */
    suspend fun awaitRelease() {
        withTimeoutOrNull(RELEASE_AFTER_MS) { lockedState.first { !it } }
        release()
    }

    fun release() {
        set(false)
        lockedState.value = false
    }

    companion object {
        const val RELEASE_AFTER_MS = 60_000L
    }
}
