/*
 * Renders each emitted call state into the in-call screen: create clones the lambda with the
 * emitted value in result, invoke runs that clone, and invokeSuspend completes without suspending
 * after it refreshes the control models and writes the elapsed time as minutes and seconds.
 */
package app.incall;

import app.binding.FragmentInCallBinding;
import callcore.CallUiState;
import app.util.LambdaDispatcher;

import com.norletor.privarix.presentation.fragment.call.InCallFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Suspend lambda that updates the call views and the "mm:ss" duration text
public final class CallDurationCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted value that create stores; invokeSuspend reads it once.
     */
    public Object result;
    public final InCallFragment fragment;
    public final FragmentInCallBinding views;

    public CallDurationCollector(Continuation $completion, FragmentInCallBinding views, InCallFragment fragment) {
        super(2, $completion);
        this.fragment = fragment;
        this.views = views;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CallDurationCollector collector = new CallDurationCollector(completion, views, fragment);
        collector.result = value;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance for each emission keeps that value's result apart from every other run.
        return ((CallDurationCollector) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The emitted value must be a CallUiState; the controls and the duration text both come
        // from it.
        CallUiState session = (CallUiState) this.result;
        views.controlView.withModels((kotlin.jvm.functions.Function1) new LambdaDispatcher(8, session, fragment));
        int seconds = session.getElapsed();
        // Minutes are not capped at 59: 125 seconds gives 02:05 and 6000 seconds gives 100:00.
        String formatted = String.format("%02d:%02d", seconds / 60, seconds % 60);
        views.duration.setText(formatted);
        return Unit.INSTANCE;
    }
}
