/*
 * Resumption state for handler: it stores the resumed result and re-enters handler.invoke with
 * itself.
 */
package app.http.plugins;

import Q9.Continuation;

import S9.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {
    public final SendHandler handler;
    public Object result;
    public int resultState;
    public SendHandler currentHandler;

    public SendContinuation(SendHandler handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit without touching the lower bits, so 1 becomes 0x80000001, before
        // re-entering handler.
        resultState |= Integer.MIN_VALUE;
        return handler.invoke(null, this);
    }
}
