package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class ElementCastFunction(arity: Int) : Lambda<ExecutorCoroutineDispatcher?>(arity), Function1<CoroutineContext.Element, ExecutorCoroutineDispatcher?> {

    companion object {

        @JvmField val INSTANCE = ElementCastFunction(1)
    }

    /**
     * Returns null for any element that is not an ExecutorCoroutineDispatcher, rather than throwing.
     */
    override fun invoke(element: CoroutineContext.Element): ExecutorCoroutineDispatcher? = element as? ExecutorCoroutineDispatcher

}
