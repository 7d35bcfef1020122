package app.sync

/**
 * Unlocks [mutex] for the owner held by [continuation]; with a [kind] other than 0
 * the owner is stored on the mutex first.
 */
class CancellationHandler(val mutex: MutexLock, val continuation: OwnerContinuation, val kind: Int) : (Throwable?) -> Unit {
    /**
     * The throwable is ignored, so unlocking runs the same way with or without a cause.
     */
    override fun invoke(p1: Throwable?) {
        when (kind) {
            0 -> mutex.unlock(continuation.owner)
            else -> {
                MutexLock.ownerUpdater.set(mutex, continuation.owner)
                mutex.unlock(continuation.owner)
            }
        }
    }

}
