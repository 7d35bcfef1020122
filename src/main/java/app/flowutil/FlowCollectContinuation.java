/*
 * Continuation for ChannelBackedFlow.collectChannel. It saves a ChannelProducer in L$0, along with
 * the resume label and the last result. On resumption it calls collectChannel again with a null
 * first argument and itself.
 */
package app.flowutil;

import channels.ChannelProducer;

import continuations.Continuation2;

import suspending.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public ChannelProducer L$0;
    public int label;
    public Object result;

    public final ChannelBackedFlow this$0;

    public FlowCollectContinuation(final ChannelBackedFlow this$0, final Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectChannel(null, this);
    }
}
