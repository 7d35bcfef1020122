/*
 * Resumption state for TransformProcessor.transformParts, carrying the resumed result, the owner,
 * and fields for a parts iterator and the current part.
 */
package app.http.plugins;

import java.util.Iterator;

import Q9.Continuation;

import S9.ContinuationImpl;

public final class TransformIteratorContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final TransformProcessor owner;

    public Iterator parts;
    public S8.b_2 currentPart;
    public TransformIteratorContinuation(TransformProcessor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the low bits before re-entering transformParts with this
        // continuation.
        this.state |= Integer.MIN_VALUE;
        return TransformProcessor.transformParts(owner, null, this);
    }
}
