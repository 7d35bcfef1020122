package app.brasatra;

import app.coroutines.CoroutineScope;
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment;
import continuations.Continuation;
import core.Unit;
import coroutinebase.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultHelper;

// Refreshes the fragment's play state and favorite state.
public final class PreviewInitCoroutine extends SuspendLambda implements Function2 {
    /**
     * Fragment whose play and favorite state this coroutine refreshes; shared with any copy made
     * by create.
     */
    public final BrasaTraFragment fragment;

    public PreviewInitCoroutine(BrasaTraFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new PreviewInitCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreviewInitCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(args);
        BrasaTraFragmentCompanion companion = BrasaTraFragment.Companion;
        // Play state is refreshed before favorite state. Neither call suspends, so the body
        // finishes in one run.
        this.fragment.updatePlayState();
        this.fragment.updateFavoriteState();
        return Unit.INSTANCE;
    }
}
