/*
 * Suspend callback that renders each list it is given into the finish fragment's Epoxy recycler
 * view. invoke passes the list through create into a fresh instance's items field, then runs
 * invokeSuspend. That looks up the fragment's current binding and rebuilds the recycler's models
 * with a TagViewItemsAdder in variant 0.
 */
package app.callfinish;

import com.norletor.privarix.databinding.FragmentFinishBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class FinishTagsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final CallFinishFragment fragment;

    public FinishTagsCollector(CallFinishFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FinishTagsCollector collector = new FinishTagsCollector(this.fragment, continuation);
        collector.items = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        List tags = (List)value;
        FinishTagsCollector collector = (FinishTagsCollector)this.create(tags, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List tags = (List)this.items;
        // The binding is fetched on every call, not captured. When getBinding returns null, or the
        // recycler view is null, the list is dropped and nothing is drawn.
        FragmentFinishBinding binding = (FragmentFinishBinding) this.fragment.getBinding();
        if(binding != null) {
            EpoxyRecyclerView recyclerView = binding.recyclerView;
            if(recyclerView != null) {
                // Variant 0 makes every element a CallFinishItemModel, so the list must hold
                // CallRecord objects. Other elements throw ClassCastException when the models are
                // built.
                recyclerView.withModels(new TagViewItemsAdder(tags, 0));
            }
        }

        return Unit.INSTANCE;
    }
}
