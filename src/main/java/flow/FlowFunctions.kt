/*
 * Exposes the emit reference as a raw function taking collector, value and continuation.
 */
package flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
val emitFunction = emitReference as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
