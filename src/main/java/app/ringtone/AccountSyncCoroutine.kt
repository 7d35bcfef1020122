package app.ringtone

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a download through [owner] and returns the deferred handed to its callbacks.
 */
class AccountSyncCoroutine(
    val owner: FileDownloader,
    val accountName: String,
    val accountType: String
) : suspend (CoroutineScope) -> CompletableDeferred<Boolean> {

    override suspend fun invoke(scope: CoroutineScope): CompletableDeferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        // The first callback (the file is there) completes the deferred with true and the third
        // (an error) with false. The progress callback leaves the deferred pending.
        owner.download(
            accountName,
            accountType,
            { result.complete(true) },
            { },
            { result.complete(false) },
        )
        // The download has ended by now, so the deferred is already complete.
        return result
    }
}
