/*
 * Wraps a context key together with a function that safe-casts elements.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

class KeyWrapper(
    baseKey: Key<*>,
    @JvmField val safeCastKey: Function1<Element, Element?>
) : Key<Element>
{
    @JvmField val topmostKey: Key<*>

    init
    {
        // Wrapping a wrapper reuses its topmostKey, so topmostKey is never itself a KeyWrapper.
        topmostKey = (baseKey as? KeyWrapper)?.topmostKey ?: baseKey
    }

}
