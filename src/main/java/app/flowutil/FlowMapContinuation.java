/*
 * Continuation that lets Flow.collect suspend and continue later. L$0 and L$1 carry the saved
 * state, label marks the resume point and result holds the last outcome.
 */
package app.flowutil;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves kotlinx.coroutines.flow.Flow.collect's flow and collector across suspension.
 */
public final class FlowMapContinuation extends ContinuationImpl {
    public kotlinx.coroutines.flow.Flow L$0;
    public FlowCollector L$1;
    public int label;
    public Object result;
    public final kotlinx.coroutines.flow.Flow this$0;

    public FlowMapContinuation(final kotlinx.coroutines.flow.Flow this$0, final Continuation continuation2) {
        super(continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit on label marks a resumption. Collect is re-entered with a null collector
        // and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
