/*
 * A coroutine body that, given a coroutine scope, launches a MyThemeStateCollector for the
 * fragment in that scope and returns at once. Unlike the other bodies, create keeps its scope
 * argument, because invokeSuspend launches into it.
 */
package app.theme;

import kotlinx.coroutines.BuildersKt;
import app.coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class MyThemeScopeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, so an instance built by the constructor alone holds null and must not
     * run invokeSuspend.
     */
    public Object scope;
    public final MyThemeFragment fragment;

    public MyThemeScopeCollector(MyThemeFragment myThemeFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = myThemeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        MyThemeScopeCollector myThemeScopeCollector = new MyThemeScopeCollector(this.fragment, continuation2);
        myThemeScopeCollector.scope = obj;
        return myThemeScopeCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        MyThemeScopeCollector myThemeScopeCollector = (MyThemeScopeCollector) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        myThemeScopeCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before anything is launched.
        ResultKt.throwOnFailure(obj);
        // The collector becomes a job of the received scope and keeps running after this body
        // returns.
        CoroutineBuilders.launch((CoroutineScope) this.scope, null, null, new MyThemeStateCollector(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}
