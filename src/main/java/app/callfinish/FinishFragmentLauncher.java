/*
 * Coroutine block that, run in a CoroutineScope, starts two child coroutines for a
 * CallFinishFragment and returns Unit without waiting for them. invoke builds a fresh copy through
 * create, which keeps the fragment and binding and stores the scope, then runs its invokeSuspend.
 * That launches one job calling collectSelectedWhenResumed with the fragment and binding, and one
 * calling repeatRecentWhenResumed with the fragment.
 */
package app.callfinish;

import com.norletor.privarix.databinding.FragmentFinishBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FinishFragmentLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, not by the constructor. invokeSuspend casts it to CoroutineScope, so it
     * must be filled before invokeSuspend runs.
     */
    public Object scope;
    public final CallFinishFragment fragment;
    public final FragmentFinishBinding binding;

    public FinishFragmentLauncher(CallFinishFragment fragment, FragmentFinishBinding binding, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FinishFragmentLauncher launcher = new FinishFragmentLauncher(this.fragment, this.binding, continuation);
        launcher.scope = value;
        return launcher;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)value;
        FinishFragmentLauncher launcher = (FinishFragmentLauncher)this.create(coroutineScope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is discarded, and callers always get Unit.
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        CallFinishFragment fragment = this.fragment;
        // EmptyCoroutineContext and CoroutineStart.DEFAULT make each child take the scope's
        // context and be scheduled at once. As children of that scope they end when it is
        // cancelled.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ResumedCollectContinuationKt.collectSelectedWhenResumed(fragment, this.binding, c));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> RepeatOnResumedContinuationKt.repeatRecentWhenResumed(fragment, c));
        return Unit.INSTANCE;
    }
}
