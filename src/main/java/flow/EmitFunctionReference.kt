/*
 * Holds an unbound reference to FlowCollector's suspending emit function.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector

val emitReference = FlowCollector<Any?>::emit
