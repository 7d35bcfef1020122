/*
 * Suspend lambda run for each UiState emission of the setting screen. It rebuilds the screen's
 * Epoxy list by passing a SettingItemsBuilder with case 0 to the binding's
 * recyclerView.withModels. The emitted state is not read here; the builder reads the current state
 * from the fragment's view model.
 */
package app.setting;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.binding.FragmentSettingBinding;

import com.norletor.privarix.presentation.fragment.setting.SettingFragment;

public final class FlashStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentSettingBinding $this_binding;
    public final SettingFragment this$0;

    public FlashStateCollector(final Continuation continuation2, final FragmentSettingBinding fragmentSettingBinding, final SettingFragment this$0) {
        super(2, continuation2);
        this.$this_binding = fragmentSettingBinding;
        this.this$0 = this$0;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation2) {
        return new FlashStateCollector(continuation2, this.$this_binding, this.this$0);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UiState uiState = (UiState) o;
        // Each call builds a fresh instance with create and runs its body at once. The body never
        // suspends, so Unit is returned directly.
        final FlashStateCollector collector = (FlashStateCollector) this.create(uiState, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);
        // Case 0 of SettingItemsBuilder adds the six setting rows.
        this.$this_binding.recyclerView.withModels(new SettingItemsBuilder(this.this$0, 0));
        return Unit.INSTANCE;
    }
}
