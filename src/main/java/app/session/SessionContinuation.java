/*
 * Continuation for AuthCalls.perform. On resume it stores the result, sets the sign bit of label
 * and calls perform again with itself.
 */
package app.session;

import continuation.Continuation2;
import suspend.BaseContinuation;
import tasks.AuthCalls;

public final class SessionContinuation extends BaseContinuation {
    public int label;
    public Object result;

    public SessionContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AuthCalls.perform(null, null, false, this);
    }
}
