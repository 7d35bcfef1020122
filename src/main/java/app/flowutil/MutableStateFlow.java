/*
 * Combines state-flow read access with the ability to emit values.
 */
package app.flowutil;

public interface MutableStateFlow extends StateFlow, StateFlowSource, FlowCollector {
}
