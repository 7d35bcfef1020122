/*
 * Copies a ByteReadChannel into a new writer channel on a launched coroutine and reports the
 * cumulative byte count to a listener. Also provides a helper that strips CancellationException
 * wrappers from a failure to find its underlying cause.
 */
package app.io.copy

import app.common.Marker
import app.coroutines.DefaultItem
import app.functions.BindingInflater
import app.io.channels.launchWriter
import app.io.pool.byteArrayPool
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

val EMPTY_MARKER = Marker()

val CLOSED_MARKER = Marker()

val SUCCESS_MARKER = Marker()

val FAILURE_MARKER = Marker()

val CANCELLED_MARKER = Marker()

/**
 * The returned channel is available at once while copying runs in the writer. count is passed to
 * the listener only as the total, as -1 when null, and never limits the copy.
 */
fun ByteReadChannel.copyTo(context: CoroutineContext, count: Long?, listener: BindingInflater): ByteWriteChannel =
    DefaultItem.launchWriter(context, true) {
        val pool = byteArrayPool
        val buffer = pool.borrow()
        try {
            var totalBytesCopied = 0L
            val maxBytes = count ?: -1L
            while (!isClosedForRead) {
                // Suspends until bytes arrive, and returns -1 once the source has closed.
                val bytesCopied = readAvailable(buffer, 0, buffer.size)
                if (bytesCopied == -1) break
                channel.writeFully(buffer, 0, bytesCopied)
                totalBytesCopied += bytesCopied
                listener.onProgress(totalBytesCopied, maxBytes)
            }

            val cause = closedCause
            // Passing the source's close cause on means a failed source also fails readers of the
            // copy, while a null cause closes it normally.
            channel.close(cause)
            // Report progress once even when the source was empty
            if (cause == null && totalBytesCopied == 0L) {
                listener.onProgress(totalBytesCopied, count ?: -1L)
            }
        } finally {
            // Returns the buffer to the pool even when the copy throws or is cancelled.
            pool.recycle(buffer)
        }
    }.channel

fun unwrapCancellation(cause: Throwable): Throwable {
    var expected: Throwable? = cause
    // Example: a CancellationException caused by an IOException yields the IOException. A
    // self-caused cancellation, or a chain ending in null, yields the original argument.
    while (expected is CancellationException) {
        val next = expected.cause
        if (expected == next) return cause
        expected = next
    }

    return expected ?: cause
}
