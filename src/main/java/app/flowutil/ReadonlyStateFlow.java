package app.flowutil;

import continuations.Continuation2;

import continuations.CoroutineContext;

import channels.BufferOverflow;

import flowinternal.FusibleFlow;

/**
 * Read-only view that passes collect and getValue to the wrapped flow and exposes nothing to
 * change it.
 */
public final class ReadonlyStateFlow implements StateFlow, Flow, FusibleFlow {

    public final StateFlow delegate;

    public ReadonlyStateFlow(Channel delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Capacity 0, 1 or -2 with DROP_OLDEST adds no buffering to a state flow, so the flow
        // itself is returned.
        if ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            return this;
        }
        return FlowCollectors.fuseStateFlow(this, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation2 continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
