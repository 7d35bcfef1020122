package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class ElementCastFunction(arity: Int) : Lambda<KeyElement?>(arity), Function1<CoroutineContext.Element, KeyElement?> {

    companion object {

        @JvmField val INSTANCE = ElementCastFunction(1)
    }

    /**
     * Returns null for any element that is not a KeyElement, rather than throwing.
     */
    override fun invoke(element: CoroutineContext.Element): KeyElement? = element as? KeyElement

}
