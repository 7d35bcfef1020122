package app.brasatra;

import app.binding.BrasaTraBinding;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment;
import continuations.Continuation;
import core.Unit;
import coroutinebase.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultHelper;

// Launches the fragment's five child coroutines in the received scope.
public final class LaunchJobsCoroutine extends SuspendLambda implements Function2 {
    /**
     * Scope received by invoke. All five children are launched in it.
     */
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
    public final Continuation create(Continuation completion, Object value) {
        // Binding and fragment are shared with the copy; only the scope is new.
        LaunchJobsCoroutine coroutine = new LaunchJobsCoroutine(completion, this.binding, this.fragment);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchJobsCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(args);
        CoroutineScope s = (CoroutineScope) this.scope;
        BrasaTraFragment f = this.fragment;
        BrasaTraBinding b = this.binding;

        // Each launch starts an independent child. The call order is only the order they are
        // started, not the order they finish.
        CoroutineBuilders.launch(s, null, null, new ResumeThemeCollector(null, b, f), 3);
        CoroutineBuilders.launch(s, null, null, new ResumeButtonStateLauncher(f, null), 3);
        CoroutineBuilders.launch(s, null, null, new ResumeAdapterLauncher(f, null), 3);
        CoroutineBuilders.launch(s, null, null, new ResumeCombineLauncher(null, b, f), 3);
        CoroutineBuilders.launch(s, null, null, new ResumeNavigationLauncher(f, null), 3);

        // Returns as soon as all five are launched; it does not wait for them to finish.
        return Unit.INSTANCE;
    }
}
