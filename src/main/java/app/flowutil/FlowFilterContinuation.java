package app.flowutil;

import continuations.Continuation2;

import operators.OperatorCollector;

import suspending.ContinuationImpl;

/**
 * Saves OperatorCollector.emit's state across suspension.
 */
public final class FlowFilterContinuation extends ContinuationImpl {
    public OperatorCollector L$0;
    public int label;
    public Object result;

    public final OperatorCollector this$0;

    public FlowFilterContinuation(final OperatorCollector this$0, final Continuation2 continuation2) {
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
