/*
 * State-holding flow that exposes its current value through getValue.
 */
package app.flowutil;

public interface StateFlow extends StateFlowSource {
    Object getValue();
}
