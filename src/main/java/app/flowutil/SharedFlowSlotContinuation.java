/*
 * Continuation for SharedFlowImpl.collectInternal. It holds the flow, the collector, the
 * AllocationSlot claimed for that collector and a JobHandle across suspension. On resumption it
 * re-enters collectInternal with itself and always reports COROUTINE_SUSPENDED to its caller.
 */
package app.flowutil;

import continuations.Continuation2;

import coroutines.JobHandle;

import intrinsics.CoroutineSingletons;

import suspending.ContinuationImpl;

public final class SharedFlowSlotContinuation extends ContinuationImpl {
    public SharedFlowImpl L$0;
    public FlowCollector L$1;
    public AllocationSlot L$2;
    public JobHandle L$3;
    public int label;
    public Object result;
    public final SharedFlowImpl this$0;

    public SharedFlowSlotContinuation(final SharedFlowImpl this$0, final Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        SharedFlowImpl.collectInternal(this.this$0, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
