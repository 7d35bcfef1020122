/*
 * Continuation for Loader.load, holding the loader that resumes it and a saved loader. Resuming
 * stores the result, sets label's sign bit and calls load on the owning loader with itself.
 */
package app.session;

import continuation.Continuation2;
import suspend.BaseContinuation;
import support.Loader;

public final class SessionStateContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final Loader loader;
    public Loader savedLoader;

    public SessionStateContinuation(Loader loader, Continuation2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(this);
    }
}
