package app.flowutil;

import continuations.Continuation2;

import flowinternal.CollectorWrapper;

import sources.SourceFlow;

import suspending.ContinuationImpl;

/**
 * Saves SourceFlow.collect's state across suspension. L$0 keeps the collector wrapper in use.
 */
public final class SharedFlowEmitContinuation extends ContinuationImpl {
    public CollectorWrapper L$0;
    public Object result;
    public int label;
    public final SourceFlow this$0;

    public SharedFlowEmitContinuation(final SourceFlow this$0, final Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resume, so the null collector argument is not used.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
