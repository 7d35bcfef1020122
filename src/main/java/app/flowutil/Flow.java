/*
 * Suspending source that pushes its values into a FlowCollector.
 */
package app.flowutil;

import kotlin.coroutines.Continuation;

public interface Flow {
    public Object collect(FlowCollector collector, Continuation p);
}
