package app.incall;

import app.binding.ListPanelBinding;
import app.call.CallSession;
import continuation.Continuation;
import core.Unit;
import functions.SuspendBlock;
import intrinsics.CoroutineSingletons;
import result.ResultHelper;
import suspending.SuspendLambda;

// Suspend lambda that shows the call's display name in the title view
public final class CallTitleCollector extends SuspendLambda implements SuspendBlock {
    /**
     * Holds the value emitted by the channel; create sets it.
     */
    public Object result;
    public final ListPanelBinding views;

    public CallTitleCollector(ListPanelBinding views, Continuation $completion) {
        super(2, $completion);
        this.views = views;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each emission gets its own instance, so the value read in invokeSuspend always belongs
        // to that emission.
        CallTitleCollector collector = new CallTitleCollector(views, completion);
        collector.result = value;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CallTitleCollector) create((Continuation) p2, p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure($result);
        // The emitted value must be a CallSession; any other type fails this cast.
        CallSession session = (CallSession) this.result;
        views.title.setText(session.displayName);
        return Unit.INSTANCE;
    }
}
