/*
 * Pairs a result value with a handler that takes a cancellation cause.
 */
package app.coroutines

data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
