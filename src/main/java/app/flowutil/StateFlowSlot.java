/*
 * Collector slot for a state flow. pendingValue is null while the slot is free. tryAllocate claims
 * the slot by storing FlowCollectors.PENDING and fails if the slot already holds anything.
 * freeSlot sets it back to null and returns FlowInternals.EMPTY_CONTINUATIONS, so there is nothing
 * to resume.
 */
package app.flowutil;

import continuations.Continuation2;

import flowinternal.FlowInternals;
import flowinternal.FlowSlot;
import flowinternal.SlotFlow;

import java.util.concurrent.atomic.AtomicReference;

public final class StateFlowSlot extends FlowSlot {
    public final AtomicReference pendingValue = new AtomicReference(null);

    @Override
    public final boolean tryAllocate(SlotFlow stateFlow) {
        Channel state = (Channel) stateFlow;

        if (this.pendingValue.get() != null) {
            return false;
        }
        this.pendingValue.set(FlowCollectors.PENDING);
        return true;
    }

    @Override
    public final Continuation2[] freeSlot(SlotFlow stateFlow) {
        Channel state = (Channel) stateFlow;

        this.pendingValue.set(null);
        return FlowInternals.EMPTY_CONTINUATIONS;
    }
}
