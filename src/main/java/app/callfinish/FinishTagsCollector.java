package app.callfinish;

import com.norletor.privarix.databinding.FragmentFinishBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment;

import continuation.Continuation2;
import function.SuspendBlock;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import result.ResultHelper;
import suspend.SuspendLambda;

import java.util.List;

/**
 * Suspend block run with one tag list at a time. It hands the list to the fragment's recycler view
 * wrapped in a variant-0 TagViewItemsAdder.
 */
public final class FinishTagsCollector extends SuspendLambda implements SuspendBlock {
    public Object items;
    public final CallFinishFragment fragment;

    public FinishTagsCollector(CallFinishFragment fragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        FinishTagsCollector collector = new FinishTagsCollector(this.fragment, continuation);
        // The value is stored here so invokeSuspend can read it. invoke always builds a fresh
        // instance, so separate calls never share a list.
        collector.items = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        List tags = (List)value;
        FinishTagsCollector collector = (FinishTagsCollector)this.create((Continuation2)continuation, tags);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        List tags = (List)this.items;
        FragmentFinishBinding binding = (FragmentFinishBinding) this.fragment.binding;
        // If the binding or its recycler view is null, the list is dropped and the block still
        // returns Unit.
        if(binding != null) {
            EpoxyRecyclerView recyclerView = binding.recyclerView;
            if(recyclerView != null) {
                recyclerView.i(new TagViewItemsAdder(tags, 0));
            }
        }

        return Unit.INSTANCE;
    }
}
