/*
 * Receiver of flow values; emit may suspend through its continuation.
 */
package app.flowutil;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    public Object emit(Object value, Continuation p);
}
