/*
 * Declares an abstract CoroutineScope base that holds an untyped context object and leaves
 * dispatch, resume, intercept, cancel and caller-frame lookup to subclasses.
 */
package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public abstract class CoroutineScopeBase(
    @JvmField
    public val context: Any
): CoroutineScope {
    public abstract fun dispatch(continuation: Continuation<*>, value: Any?): Any?
    public abstract fun resumeWith(continuation: Continuation<*>, value: Any?): Any?
    public abstract fun intercept(continuation: Continuation<*>): Any?
    public abstract fun cancel()
    public abstract fun getCallerFrame(): Any?
}
