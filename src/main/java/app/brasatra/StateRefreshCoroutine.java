/*
 * Keeps only the fragment and discards the scope in create. When run, it fetches the preview view
 * model and calls refresh once, then returns Unit without suspending.
 */
package app.brasatra;

import kotlinx.coroutines.CoroutineScope;
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import customize.ui.SeeAllViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

// Asks the fragment's view model to refresh.
public final class StateRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrasaTraFragment fragment;

    public StateRefreshCoroutine(BrasaTraFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StateRefreshCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateRefreshCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(args);
        // The view model is fetched on each run, so refresh goes to whatever the fragment returns
        // at that moment.
        this.fragment.getPreviewViewModel().refresh();
        return Unit.INSTANCE;
    }
}
