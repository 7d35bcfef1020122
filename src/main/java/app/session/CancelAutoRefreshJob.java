/*
 * Coroutine body that stops auto refresh on a SessionManager2: it cancels the stored refresh job
 * if there is one, clears the field and sets the status flow to StoppedStatus. invoke builds a new
 * instance through create and runs it at once. Nothing suspends, so it returns Unit.
 */
package app.session;

import app.coroutines.CoroutineScope;
import app.coroutines.Job;
import app.flowutil.Channel;

import continuation.Continuation2;
import function.SuspendBlock;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import result.ResultHelper;
import suspend.SuspendLambda;

public final class CancelAutoRefreshJob extends SuspendLambda implements SuspendBlock {
    public final AutoRefreshHandler handler;

    public CancelAutoRefreshJob(AutoRefreshHandler handler, Continuation2 continuation) {
        super(2, continuation);
        this.handler = handler;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        // The incoming value is ignored because the body never reads its scope.
        return new CancelAutoRefreshJob(this.handler, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope scope = (CoroutineScope)value;
        CancelAutoRefreshJob job = (CancelAutoRefreshJob)this.create((Continuation2)continuation, scope);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        SessionManager2 manager = (SessionManager2)this.handler;
        Job refreshJob = manager.refreshJob;
        // A missing job is allowed: the field is still cleared and the status is still set to
        // stopped.
        if(refreshJob != null) {
            refreshJob.cancel(null);
        }

        // Clearing the field makes a later onStop find no job and skip launching another cancel.
        manager.refreshJob = null;
        Channel statusFlow = manager.statusFlow;
        StoppedStatus status = StoppedStatus.INSTANCE;
        statusFlow.updateState(null, status);
        return Unit.INSTANCE;
    }
}
