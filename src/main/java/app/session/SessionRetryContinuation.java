/*
 * Continuation for SessionService.retry, owned by a SessionService rather than a SessionManager2.
 * It carries a callback, a service and a string across suspension. On resume it stores the result,
 * sets label's sign bit and calls retry with itself.
 */
package app.session;

import continuation.Continuation2;
import function.UnaryFunction;
import suspend.BaseContinuation;

public final class SessionRetryContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SessionService owner;
    public UnaryFunction savedCallback;
    public SessionService savedService;
    public String savedText;

    public SessionRetryContinuation(SessionService owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(null, null, this);
    }
}
