/*
 * Continuation for SessionManager2.refreshSession, where savedManager carries a manager across the
 * suspension. On resume it stores the result, sets label's sign bit and calls refreshSession with
 * itself.
 */
package app.session;

import continuation.Continuation2;
import suspend.BaseContinuation;

public final class SessionRefreshContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SessionManager2 owner;
    public SessionManager2 savedManager;

    public SessionRefreshContinuation(SessionManager2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshSession(this);
    }
}
