/*
 * Continuation that keeps the suspended state of SessionManager2.runWithCallback, including a
 * saved callback and value. It resumes by calling runWithCallback again with itself.
 */
package app.session;

import continuation.Continuation2;
import function.UnaryFunction;
import suspend.BaseContinuation;

public final class SessionCallbackContinuation extends BaseContinuation {
    public int label;
    public UnaryFunction savedCallback;
    public Object result;
    public final SessionManager2 owner;
    public Object savedValue;

    public SessionCallbackContinuation(SessionManager2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWithCallback(null, null, this);
    }
}
