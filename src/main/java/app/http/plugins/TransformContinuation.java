/*
 * Resumption state for TransformProcessor.transform: it keeps the resumed result and the owner,
 * and re-enters transform with itself.
 */
package app.http.plugins;

import M9.Unit;

import Q9.Continuation;

import S9.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final TransformProcessor owner;
    public TransformContinuation(TransformProcessor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state and keeps the low bits, so 2 becomes 0x80000002, before
        // calling back.
        this.state |= Integer.MIN_VALUE;
        // Returns whatever transform returns, including the suspension marker.
        return TransformProcessor.transform(owner, null, null, this);
    }

}
