package app.brasatra;

import app.binding.BrasaTraBinding;
import app.util.LambdaDispatcher;
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Hands each received list to the themes view together with the fragment.
public final class ListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * List received by invoke, stored by create for invokeSuspend.
     */
    public Object items;
    /**
     * Captured at construction, so lists always go to this binding's button list, even if the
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
    public final Continuation create(Object value, Continuation completion) {
        ListUpdateCoroutine coroutine = new ListUpdateCoroutine(completion, this.binding, this.fragment);
        coroutine.items = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object items, Object continuation) {
        return ((ListUpdateCoroutine) create((List) items, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(args);

        List items = (List) this.items;

        // The button list rebuilds its models from the items, with the fragment.
        this.binding.rvButtons.withModels((Function1) new LambdaDispatcher(21, items, this.fragment));

        return Unit.INSTANCE;
    }
}
