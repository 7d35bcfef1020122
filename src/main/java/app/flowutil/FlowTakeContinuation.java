/*
 * Continuation for a suspending FlowCollector.emit. L$0 and L$1 hold the saved state, label marks
 * the resume point and result the last outcome.
 */
package app.flowutil;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves kotlinx.coroutines.flow.FlowCollector.emit's value and collector across suspension.
 */
public final class FlowTakeContinuation extends ContinuationImpl {
    public Object L$0;
    public FlowCollector L$1;
    public int label;
    public Object result;
    public final kotlinx.coroutines.flow.FlowCollector this$0;

    public FlowTakeContinuation(final kotlinx.coroutines.flow.FlowCollector this$0, final Continuation continuation2) {
        super(continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit on label flags a resumption. Emit is called again with a null value and
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
