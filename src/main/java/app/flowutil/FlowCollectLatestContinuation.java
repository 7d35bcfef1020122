/*
 * Continuation for FlowCollectors.emitAllInternal. It stores the collector, a ReceiveSide, a
 * ChannelCursor and a boolean flag across suspension. On resumption it calls emitAllInternal with
 * null, null, false and itself.
 */
package app.flowutil;

import channels.ChannelCursor;
import channels.ReceiveSide;

import continuations.Continuation2;

import suspending.ContinuationImpl;

public final class FlowCollectLatestContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public ReceiveSide L$1;
    public ChannelCursor L$2;
    public boolean Z$0;
    public int label;
    public Object result;

    public FlowCollectLatestContinuation(final Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowCollectors.emitAllInternal(null, null, false, this);
    }
}
