/*
 * Read-only view over a mutable state flow. Collecting, the current value and the replay cache all
 * come from the wrapped delegate. No method here changes the state.
 */
package app.flowutil;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import java.util.List;

public final class ReadonlyStateFlow implements StateFlow, Flow, FusibleFlow {

    public final StateFlow delegate;

    public ReadonlyStateFlow(MutableStateFlow delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // A request for capacity 0 or 1, or -2, together with DROP_OLDEST returns this flow
        // unchanged. For example, capacity 1 with DROP_OLDEST keeps this object, while capacity 5
        // or any other overflow policy goes to fuseStateFlow.
        if ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            return this;
        }
        return StateFlowKt.fuseStateFlow(this, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Collection is forwarded as is, so collectors observe exactly what the delegate emits.
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final List getReplayCache() {
        return this.delegate.getReplayCache();
    }
}
