/*
 * Per-collector slot for SharedFlowImpl. tryAllocate claims the slot by setting index to the
 * flow's replay index, first lowering the flow's minCollectorIndex if the replay index is smaller.
 * freeSlot clears the slot and lets the flow recompute its collector indices.
 */
package app.flowutil;

import continuations.Continuation2;

import coroutines.CancellableTask;

import flowinternal.FlowSlot;
import flowinternal.SlotFlow;

public final class AllocationSlot extends FlowSlot {

    public long index;
    public CancellableTask slotValue;

    @Override
    public final boolean tryAllocate(SlotFlow flow) {
        SharedFlowImpl sharedFlow = (SharedFlowImpl) flow;
        if (this.index >= 0) return false;

        long replayIndex = sharedFlow.replayIndex;
        if (replayIndex < sharedFlow.minCollectorIndex) {
            sharedFlow.minCollectorIndex = replayIndex;
        }
        this.index = replayIndex;
        return true;
    }

    @Override
    public final Continuation2[] freeSlot(SlotFlow flow) {
        SharedFlowImpl sharedFlow = (SharedFlowImpl) flow;

        // The old index is read before the reset because updateCollectorIndex needs the position
        // this slot held.
        long index = this.index;
        this.index = -1;
        this.slotValue = null;

        return sharedFlow.updateCollectorIndex(index);
    }
}
