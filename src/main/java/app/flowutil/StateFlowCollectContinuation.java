/*
 * Lets MutableStateFlow.collect suspend and later resume. L$0 to L$4 carry the flow, the
 * collector, a shared-flow slot, a Job and one further object. invokeSuspend stores the result,
 * marks label with its sign bit and re-enters collect on the owning flow.
 */
package app.flowutil;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the locals of kotlinx.coroutines.flow.MutableStateFlow.collect across suspension. The L$ fields hold them, and label holds
 * the resume point.
 */
public final class StateFlowCollectContinuation extends ContinuationImpl {
    public kotlinx.coroutines.flow.MutableStateFlow L$0;
    public FlowCollector L$1;
    public kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot L$2;
    public Job L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final kotlinx.coroutines.flow.MutableStateFlow this$0;

    public StateFlowCollectContinuation(final kotlinx.coroutines.flow.MutableStateFlow this$0, final Continuation continuation2) {
        super(continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever collect returns, the caller of invokeSuspend always gets COROUTINE_SUSPENDED
        // back.
        this.this$0.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
