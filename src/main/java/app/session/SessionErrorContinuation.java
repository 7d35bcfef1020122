/*
 * Continuation that keeps the suspended state of SessionManager2.handleError, including a saved
 * string. It resumes by storing the result, setting label's sign bit and calling handleError with
 * itself.
 */
package app.session;

import continuation.Continuation2;
import suspend.BaseContinuation;

public final class SessionErrorContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SessionManager2 owner;
    public String savedText;

    public SessionErrorContinuation(SessionManager2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleError(null, this);
    }
}
