/*
 * Writes the caller name from each emitted call state into a title view: create stores the emitted
 * value, invoke runs a fresh copy, and invokeSuspend returns at once without suspending.
 */
package app.incall;

import app.binding.ListPanelBinding;
import callcore.CallUiState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Suspend lambda that shows the call's display name in the title view
public final class CallTitleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted value that create stored for this run.
     */
    public Object result;
    public final ListPanelBinding views;

    public CallTitleCollector(ListPanelBinding views, Continuation $completion) {
        super(2, $completion);
        this.views = views;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CallTitleCollector collector = new CallTitleCollector(views, completion);
        collector.result = value;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is the caller's continuation, and the Unit result means the step
        // finished without suspending.
        return ((CallTitleCollector) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The emitted value must be a CallUiState; any other type fails this cast.
        CallUiState session = (CallUiState) this.result;
        // The title is replaced on every emission, so the latest state's name is the one shown.
        views.title.setText(session.getCallerName());
        return Unit.INSTANCE;
    }
}
