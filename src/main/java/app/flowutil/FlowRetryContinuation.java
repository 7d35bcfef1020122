/*
 * Continuation for Flow.collect that saves a flow, a collector, a Throwable and a long in J$0
 * across suspension. On resumption it sets label's sign bit and re-enters collect with a null
 * collector and itself.
 */
package app.flowutil;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowRetryContinuation extends ContinuationImpl {
    public kotlinx.coroutines.flow.Flow L$0;
    public FlowCollector L$1;
    public Throwable L$2;
    public long J$0;
    public int label;
    public Object result;
    public final kotlinx.coroutines.flow.Flow this$0;

    public FlowRetryContinuation(final kotlinx.coroutines.flow.Flow this$0, final Continuation continuation2) {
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
