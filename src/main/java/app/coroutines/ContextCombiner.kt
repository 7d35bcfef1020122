/*
 * Acts as a fold step selected by mode: mode 1 returns the Boolean accumulator as is, while mode 0
 * and any other mode add the element to the context.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class ContextCombiner(arity: Int, @JvmField val mode: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?>
{

    companion object {
        @JvmField val PLUS = ContextCombiner(2, 0)
        @JvmField val KEEP_FLAG = ContextCombiner(2, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        when (mode)
        {
            // Throws ClassCastException when the arguments are not a context and an element.
            0 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // the accumulated flag is returned unchanged for every element
            1 -> return p1 as Boolean
            else -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        }
    }

}
