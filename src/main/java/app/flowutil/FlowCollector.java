package app.flowutil;

import continuations.Continuation2;

/**
 * Receives each emitted value. It may suspend through the continuation.
 */
public interface FlowCollector {
    public Object emit(Object value, Continuation2 p);
}
