/*
 * A coroutine body that starts the my-theme load. It takes the fragment's theme view model and
 * launches MyThemesLoadTask in that view model's scope on the default dispatcher, then returns
 * Unit without suspending. create copies the body with a new continuation, and invoke builds that
 * copy and runs it once.
 */
package app.theme;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class MyThemeLoadCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyThemeFragment fragment;

    /**
     * The continuation is null when the body is only built and not yet started.
     */
    public MyThemeLoadCollector(MyThemeFragment myThemeFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = myThemeFragment;
    }

    /** The body as its Kotlin callers build it, before it is started. */
    public MyThemeLoadCollector(MyThemeFragment fragment) {
        this(fragment, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MyThemeLoadCollector(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope argument is not kept; the body reads only the fragment.
        MyThemeLoadCollector myThemeLoadCollector = (MyThemeLoadCollector) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        myThemeLoadCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, before launching anything.
        ResultKt.throwOnFailure(obj);
        MyThemeViewModel themeViewModel = this.fragment.getThemeViewModel();
        // Using the view model's scope ties the load to the view model instead of to this body,
        // which has already returned by the time the task runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(themeViewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new MyThemesLoadTask(themeViewModel, null));
        return Unit.INSTANCE;
    }
}
