package app.theme;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment;

import continuations.Continuation2;

import core.Unit;

import functions.SuspendBlock;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import results.ResultHelper;

public final class MyThemeScopeCollector extends SuspendLambda implements SuspendBlock {
    /**
     * Holds the scope passed to create; it is the parent for the state collector.
     */
    public Object scope;
    public final MyThemeFragment fragment;

    public MyThemeScopeCollector(MyThemeFragment myThemeFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = myThemeFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        MyThemeScopeCollector myThemeScopeCollector = new MyThemeScopeCollector(this.fragment, continuation2);
        // Stored so invokeSuspend can launch into the caller's scope instead of a view-model
        // scope.
        myThemeScopeCollector.scope = obj;
        return myThemeScopeCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        MyThemeScopeCollector myThemeScopeCollector = (MyThemeScopeCollector) create((Continuation2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        myThemeScopeCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);
        // A child launch on the received scope, so the collector ends with that scope. No
        // dispatcher is passed here, unlike the view-model loads.
        CoroutineBuilders.launch((CoroutineScope) this.scope, null, null, new MyThemeStateCollector(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}
