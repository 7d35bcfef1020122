/*
 * Each launch wraps one Resume launcher built from the captured fragment, and for the theme and
 * combine launchers also the binding. The body returns Unit at once without waiting, so the
 * children keep running as children of the received scope and are cancelled along with it.
 */
package app.brasatra;

import app.binding.BrasaTraBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Launches the fragment's five child coroutines in the received scope.
public final class LaunchJobsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BrasaTraFragment fragment;
    public final BrasaTraBinding binding;

    public LaunchJobsCoroutine(Continuation completion, BrasaTraBinding binding,
            BrasaTraFragment fragment) {
        super(2, completion);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the captured fragment and binding into a fresh instance and stores the scope, so
        // each invocation runs on its own object.
        LaunchJobsCoroutine coroutine = new LaunchJobsCoroutine(completion, this.binding, this.fragment);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance through create and runs its body immediately, with Unit as the
        // resume value.
        return ((LaunchJobsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure.
        ResultKt.throwOnFailure(args);
        CoroutineScope s = (CoroutineScope) this.scope;
        BrasaTraFragment f = this.fragment;
        BrasaTraBinding b = this.binding;

        launch(s, (scope, cont) -> new ResumeThemeCollector(b, f).invoke(cont));
        launch(s, (scope, cont) -> new ResumeButtonStateLauncher(f).invoke(cont));
        launch(s, (scope, cont) -> new ResumeAdapterLauncher(f).invoke(cont));
        launch(s, (scope, cont) -> new ResumeCombineLauncher(b, f).invoke(cont));
        launch(s, (scope, cont) -> new ResumeNavigationLauncher(f).invoke(cont));

        return Unit.INSTANCE;
    }

    private static void launch(CoroutineScope scope, Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // EmptyCoroutineContext adds nothing, so each child inherits the scope's context and
        // dispatcher; DEFAULT schedules the child right away.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
