/*
 * Continuation for SessionManager2.saveSessionToken that carries a UserSession, a manager and
 * SessionTokens across suspension. On resume it stores the result, sets label's sign bit and calls
 * saveSessionToken again with itself.
 */
package app.session;

import auth.UserSession;
import continuation.Continuation2;
import suspend.BaseContinuation;

public final class SessionTokenContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SessionManager2 owner;
    public UserSession savedSession;
    public SessionManager2 savedManager;
    public SessionTokens savedTokens;

    public SessionTokenContinuation(SessionManager2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveSessionToken(null, false, null, this);
    }
}
