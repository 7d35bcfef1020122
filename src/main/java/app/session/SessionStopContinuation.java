/*
 * Continuation for SessionManager2.stopSession that carries SessionData and a manager across
 * suspension. On resume it stores the result, sets label's sign bit and calls stopSession with
 * itself.
 */
package app.session;

import continuation.Continuation2;
import data.SessionData;
import suspend.BaseContinuation;

public final class SessionStopContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SessionManager2 owner;
    public SessionData savedData;
    public SessionManager2 savedManager;

    public SessionStopContinuation(SessionManager2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopSession(null, this);
    }
}
