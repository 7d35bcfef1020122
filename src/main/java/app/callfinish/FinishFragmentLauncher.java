package app.callfinish;

import com.norletor.privarix.databinding.FragmentFinishBinding;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment;

import continuation.Continuation2;
import function.SuspendBlock;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import result.ResultHelper;
import suspend.SuspendLambda;

/**
 * Started with a CoroutineScope, this block launches two child coroutines in it. It returns once
 * both are started and does not wait for either one.
 */
public final class FinishFragmentLauncher extends SuspendLambda implements SuspendBlock {
    public Object scope;
    public final CallFinishFragment fragment;
    public final FragmentFinishBinding binding;

    public FinishFragmentLauncher(CallFinishFragment fragment, FragmentFinishBinding binding, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        FinishFragmentLauncher launcher = new FinishFragmentLauncher(this.fragment, this.binding, continuation);
        launcher.scope = value;
        return launcher;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)value;
        // Each call builds a fresh launcher holding the given scope and runs it at once.
        FinishFragmentLauncher launcher = (FinishFragmentLauncher)this.create((Continuation2)continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        CallFinishFragment fragment = this.fragment;
        // The two children share one scope and are independent of each other. Launch order only
        // sets which one is started first.
        CoroutineBuilders.launch(coroutineScope, null, null, new ResumedCollectContinuation(fragment, this.binding, null), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new RepeatOnResumedContinuation(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
