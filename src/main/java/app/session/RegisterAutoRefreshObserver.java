/*
 * Coroutine body that builds an AutoRefreshLifecycleObserver from its handler and scope and passes
 * it to the lifecycle field's a method. create copies the three fields into a fresh instance and
 * ignores the incoming value. invoke runs that copy's invokeSuspend once and returns Unit.
 */
package app.session;

import app.coroutines.CoroutineScope;

import continuation.Continuation2;
import function.SuspendBlock;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import result.ResultHelper;
import scopes.ScopeImpl;
import suspend.SuspendLambda;

public final class RegisterAutoRefreshObserver extends SuspendLambda implements SuspendBlock {
    public final AutoRefreshHandler handler;
    public final androidx.lifecycle.p_2 lifecycle;
    /**
     * Typed as CoroutineScope but always set from a ScopeImpl parameter, which is why create and
     * invokeSuspend can cast it back.
     */
    public final CoroutineScope scope;

    public RegisterAutoRefreshObserver(androidx.lifecycle.p_2 lifecycle, AutoRefreshHandler handler, ScopeImpl scope, Continuation2 continuation) {
        super(2, continuation);
        this.lifecycle = lifecycle;
        this.handler = handler;
        this.scope = scope;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        ScopeImpl scope = (ScopeImpl)this.scope;
        return new RegisterAutoRefreshObserver(this.lifecycle, this.handler, scope, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)value;
        RegisterAutoRefreshObserver register = (RegisterAutoRefreshObserver)this.create((Continuation2)continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        register.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        ScopeImpl scope = (ScopeImpl)this.scope;
        AutoRefreshHandler handler = this.handler;
        AutoRefreshLifecycleObserver observer = new AutoRefreshLifecycleObserver(handler, scope);
        // Each run makes a distinct observer, so running this twice passes two separate observers
        // to the same lifecycle.
        this.lifecycle.a(observer);
        return Unit.INSTANCE;
    }
}
