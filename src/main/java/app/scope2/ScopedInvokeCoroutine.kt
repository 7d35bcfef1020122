/*
 * Runs the block directly in the caller's scope, without launching a new coroutine.
 */
package app.scope2

import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.scopedInvoke(crossinline block: suspend CoroutineScope.() -> Unit) =
    block()
