/*
 * Continuation for SessionManager2.updateSession that carries a flag, a UserSession and a manager
 * across suspension. On resume it stores the result, sets the sign bit of label while keeping its
 * lower bits, and calls updateSession with itself.
 */
package app.session;

import auth.UserSession;
import continuation.Continuation2;
import suspend.BaseContinuation;

public final class SessionRefreshContinuation2 extends BaseContinuation {
    public boolean savedFlag;
    public int label;
    public Object result;
    public final SessionManager2 owner;
    public UserSession savedSession;
    public SessionManager2 savedManager;

    public SessionRefreshContinuation2(SessionManager2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateSession(null, false, this);
    }
}
