package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * The frame that stands where walking the suspended stack failed; [a] is its one instance.
 */
class i_2 private constructor() : Continuation<Any?>, CoroutineStackFrame {
    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) = Unit

    override val callerFrame: CoroutineStackFrame? get() = null

    override fun getStackTraceElement(): StackTraceElement? = null

    companion object {
        @JvmField val a = i_2()
    }
}
