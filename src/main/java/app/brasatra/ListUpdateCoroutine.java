package app.brasatra;

import app.binding.BrasaTraBinding;
import app.util.LambdaDispatcher;
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment;
import java.util.List;
import continuations.Continuation;
import core.Unit;
import coroutinebase.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultHelper;

// Hands each received list to the themes view together with the fragment.
public final class ListUpdateCoroutine extends SuspendLambda implements Function2 {
    /**
     * List received by invoke, stored by create for invokeSuspend.
     */
    public Object items;
    /**
     * Captured at construction, so lists always go to this binding's themes view, even if the
     * fragment later holds another binding.
     */
    public final BrasaTraBinding binding;
    public final BrasaTraFragment fragment;

    public ListUpdateCoroutine(Continuation completion, BrasaTraBinding binding,
            BrasaTraFragment fragment) {
        super(2, completion);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        ListUpdateCoroutine coroutine = new ListUpdateCoroutine(completion, this.binding, this.fragment);
        coroutine.items = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object items, Object continuation) {
        return ((ListUpdateCoroutine) create((Continuation) continuation, (List) items)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(args);

        List items = (List) this.items;

        // View.post runs the update later on the UI thread, after this coroutine has already
        // returned.
        this.binding.themesView.post(new LambdaDispatcher(21, items, this.fragment));

        return Unit.INSTANCE;
    }
}
