package app.flowutil;

import continuations.Continuation2;

import operators.OperatorCollector;

import suspending.ContinuationImpl;

/**
 * Saves OperatorCollector.emit's collector and value across suspension.
 */
public final class FlowLimitContinuation extends ContinuationImpl {
    public OperatorCollector L$0;
    public Object L$1;
    public int label;
    public Object result;

    public final OperatorCollector this$0;

    public FlowLimitContinuation(final OperatorCollector this$0, final Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resume, so emit ignores the null value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
