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
) : suspend (CoroutineScope) -> CompletableDeferred<Any?> {

    override suspend fun invoke(scope: CoroutineScope): CompletableDeferred<Any?> {
        val result = CompletableDeferred<Any?>()
        // The first callback completes the deferred with its value and the third completes it with
        // null. The second callback leaves the deferred pending.
        owner.download(
            accountName,
            accountType,
            { result.complete(it) },
            { },
            { result.complete(null) },
        )
        // The deferred is returned before the download finishes, so callers must await it.
        return result
    }
}
