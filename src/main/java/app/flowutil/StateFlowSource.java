package app.flowutil;

/**
 * Marker type that adds no members to Flow.
 */
public interface StateFlowSource extends Flow {
}
