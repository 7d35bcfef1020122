/*
 * Continuation that lets a Flow.collect call suspend. invokeSuspend records the result, sets
 * label's sign bit to flag a resumption, and re-enters collect on the owning flow with a null
 * collector and itself. It returns whatever collect returns.
 */
package app.flowutil;

import kotlin.coroutines.Continuation;



import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves kotlinx.coroutines.flow.Flow.collect's state across suspension. L$0 keeps the collector wrapper in use.
 */
public final class SharedFlowEmitContinuation extends ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector L$0;
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.Flow this$0;

    public SharedFlowEmitContinuation(final kotlinx.coroutines.flow.Flow this$0, final Continuation continuation2) {
        super(continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
