package app.collections

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

/** Fold step over coroutine context elements; [mode] picks counting, first match or pass-through. */
class FoldOperation(arity: Int, @JvmField val mode: Int) :
    Lambda<Any?>(arity), (Any?, CoroutineContext.Element) -> Any? {

    /**
     * Mode picks the behaviour: 0 counts, 1 keeps the first ThreadContextElement found, anything else returns the
     * accumulator unchanged.
     */
    override fun invoke(accumulator: Any?, element: CoroutineContext.Element): Any? {
        when (mode) {
            0 -> {
                // Counts matching elements; a count of zero yields the element itself
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1, so the first match yields 2.
                    val count = accumulator as? Int ?: 1
                    // An accumulator of exactly 0 is replaced by the element rather than
                    // incremented.
                    return if (count == 0) element else count + 1
                }
                return accumulator
            }
            1 -> {
                // Once a ThreadContextElement has been kept, later elements never replace it.
                var found = accumulator as ThreadContextElement<*>?
                if (found == null) {
                    found = element as? ThreadContextElement<*>
                }
                return found
            }
            else -> return accumulator as ContextState
        }
    }

    /**
     * Shared instances, one per mode, each taking two arguments.
     */
    companion object {
        @JvmField
        val COUNTER = FoldOperation(2, 0)

        @JvmField
        val FIRST_MATCH = FoldOperation(2, 1)

        @JvmField
        val IDENTITY = FoldOperation(2, 2)
    }
}
