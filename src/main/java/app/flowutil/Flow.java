package app.flowutil;

import continuations.Continuation2;

/**
 * Collection entry point. The continuation carries the caller's suspension state.
 */
public interface Flow {
    public Object collect(FlowCollector collector, Continuation2 p);
}
