package app.brasatra;

import app.coroutines.CoroutineScope;
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment;
import continuations.Continuation;
import core.Unit;
import coroutinebase.SuspendLambda;
import customize.ui.SeeAllViewModel;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultHelper;

// Asks the fragment's view model to refresh.
public final class StateRefreshCoroutine extends SuspendLambda implements Function2 {
    /**
     * Fragment whose view model is refreshed.
     */
    public final BrasaTraFragment fragment;

    public StateRefreshCoroutine(BrasaTraFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new StateRefreshCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateRefreshCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        // The body has no suspension point, so the suspended marker is never returned.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(args);
        ((SeeAllViewModel) this.fragment.previewViewModel.getValue()).refresh();
        return Unit.INSTANCE;
    }
}
