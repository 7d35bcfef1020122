package app.flowutil;

import continuations.Continuation2;

import operators.OperatorCollector;

import suspending.ContinuationImpl;

/**
 * Saves OperatorCollector.emit's value and collector across suspension.
 */
public final class FlowTakeContinuation extends ContinuationImpl {
    public Object L$0;
    public FlowCollector L$1;
    public int label;
    public Object result;
    public final OperatorCollector this$0;

    public FlowTakeContinuation(final OperatorCollector this$0, final Continuation2 continuation2) {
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
