/*
 * The label and result fields carry the resume point and the last outcome. invokeSuspend stores
 * the result, flags label with its sign bit, and calls collect on the owning flow with a null
 * collector and itself.
 */
package app.flowutil;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

/**
 * Saves kotlinx.coroutines.flow.Flow.collect's collector and iterator across suspension so iteration resumes in
 * place.
 */
public final class FlowIteratorContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public Iterator L$1;
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.Flow this$0;

    public FlowIteratorContinuation(final kotlinx.coroutines.flow.Flow this$0, final Continuation continuation2) {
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
