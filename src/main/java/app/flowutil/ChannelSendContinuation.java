package app.flowutil;

import continuations.Continuation2;

import suspending.ContinuationImpl;

/**
 * Saves ForwardingCollector.emit's state across suspension.
 */
public final class ChannelSendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForwardingCollector this$0;

    public ChannelSendContinuation(final ForwardingCollector this$0, final Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resume, so emit ignores the null value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object)null, this);
    }
}
