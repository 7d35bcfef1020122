package app.theme;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.coroutines.Dispatchers;

import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment;

import continuations.Continuation2;

import core.Unit;

import functions.SuspendBlock;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import results.ResultHelper;

/**
 * Starts loading the user's themes on the fragment's view-model scope.
 */
public final class MyThemeLoadCollector extends SuspendLambda implements SuspendBlock {
    public final MyThemeFragment fragment;

    public MyThemeLoadCollector(MyThemeFragment myThemeFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = myThemeFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new MyThemeLoadCollector(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        MyThemeLoadCollector myThemeLoadCollector = (MyThemeLoadCollector) create((Continuation2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        myThemeLoadCollector.invokeSuspend(unit);
        // Runs the body once on a fresh instance; it does not suspend.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);
        // The view model is fetched from the fragment on each run rather than kept.
        MyThemeViewModel themeViewModel = this.fragment.getThemeViewModel();
        // Launched on viewModelScope, so the load is not tied to this block and is cancelled when
        // the view model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(themeViewModel), Dispatchers.Default, null, new MyThemesLoadTask(themeViewModel, null), 2);
        return Unit.INSTANCE;
    }
}
