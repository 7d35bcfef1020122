/*
 * Continuation for SessionManager2.startSession that carries a value and a flag across suspension.
 * On resume it stores the result, sets label's sign bit and calls startSession with itself.
 */
package app.session;

import continuation.Continuation2;
import suspend.BaseContinuation;

public final class SessionStartContinuation extends BaseContinuation {
    public Object savedValue;
    public boolean savedFlag;
    public int label;
    public Object result;
    public final SessionManager2 owner;

    public SessionStartContinuation(SessionManager2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startSession(false, this);
    }
}
