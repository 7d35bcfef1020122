package app.coroutines

import kotlinx.coroutines.CompletableDeferred

/** A deferred yes/no answer that its owner completes (kotlinx CompletableDeferred). */
typealias AwaitHandle = CompletableDeferred<Boolean>

typealias AwaitHandleImpl = CompletableDeferred<Boolean>
