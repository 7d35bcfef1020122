package app.util

import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref

/** Waits for the deferred held in [source] and returns its value. */
suspend fun callResumeCoroutine(source: Ref.ObjectRef<*>): Any? =
    (source.element as CompletableDeferred<*>).await()
