/*
 * Makes a continuation and coroutine stack frame that borrows its context from the other
 * continuations in the slots of stack.e. The context getter checks the slot at stack.f first, then
 * scans lower slots and skips this frame and empty slots. resumeWith hands a failure to stack.i
 * and otherwise calls stack.h(false). callerFrame keeps a cursor in index, starts it at stack.f
 * and moves it one slot down on each read.
 */
package app.coroutines.internal

import app.coroutines.internal.i_2
import app.coroutines.internal.k
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

public class ContinuationStackFrame(
    public val stack: k
) : Continuation<Unit>, CoroutineStackFrame {
    /**
     * Int.MIN_VALUE means the cursor is unset; callerFrame seeds it from stack.f and sets the
     * marker again once the cursor goes below zero.
     */
    public var index: Int = Int.MIN_VALUE

    override val context: CoroutineContext
        get() {
            val frame: Continuation<*>? = stack.e[stack.f]
            if (frame != this && frame != null) return frame.context
            // Example: with f = 2 and this frame in slot 2, the loop tries slot 1 and then slot 0,
            // and returns the first context it finds.
            var i = stack.f - 1
            while (i >= 0) {
                val nextFrame = stack.e[i--]
                if (nextFrame == this || nextFrame == null) continue
                return nextFrame.context
            }
            // Reached when every slot from f down to 0 is empty or holds this frame.
            throw IllegalStateException("Not started")
        }

    override fun resumeWith(result: Result<Unit>) {
        if (result.isFailure) {
            // isFailure ensures that exceptionOrNull is non-null here.
            stack.i(Result.failure<Unit>(result.exceptionOrNull()!!))
        } else {
            stack.h(false)
        }
    }

    // Each call steps one frame further down the stack; an empty slot or a failed lookup yields the fallback frame.
    override val callerFrame: CoroutineStackFrame?
        get() {
            var frame: Continuation<*>? = i_2.a
            if (index == Int.MIN_VALUE) index = stack.f

            val current = index
            if (current < 0) {
                index = Int.MIN_VALUE
                frame = null
            } else {
                try {
                    val candidate = stack.e[current]
                    if (candidate != null) {
                        index = current - 1
                        frame = candidate
                    }
                } catch (_: Throwable) {
                }
            }

            // A slot value that is not a CoroutineStackFrame gives null.
            return frame as? CoroutineStackFrame
        }

    override fun getStackTraceElement(): StackTraceElement? = null
}
