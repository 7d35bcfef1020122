package app.flowutil;

import continuations.Continuation2;

import coroutines.JobHandle;

import intrinsics.CoroutineSingletons;

import suspending.ContinuationImpl;

/**
 * Keeps the locals of Channel.collect across suspension. The L$ fields hold them, and label holds
 * the resume point.
 */
public final class StateFlowCollectContinuation extends ContinuationImpl {
    public Channel L$0;
    public FlowCollector L$1;
    public StateFlowSlot L$2;
    public JobHandle L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final Channel this$0;

    public StateFlowCollectContinuation(final Channel this$0, final Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit on label marks a resume. The null collector is never read, because saved
        // state is used instead.
        this.label |= Integer.MIN_VALUE;
        this.this$0.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
