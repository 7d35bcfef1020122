package app.setting;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import core.Unit;

import resulthelpers.ResultHelper;

import suspending.SuspendLambda;

import functions.SuspendBlock;

import app.coroutines.CoroutineScope;

import app.flowutil.Channel;

import app.util.AppPreferences;

import com.norletor.privarix.presentation.fragment.setting.SettingFragment;

/**
 * Coroutine block that copies the current flash and vibration preferences into the view model's
 * UiState.
 */
public final class SettingStateSync extends SuspendLambda implements SuspendBlock {
    public final SettingFragment this$0;

    public SettingStateSync(final SettingFragment this$0, final Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Continuation2 create(final Continuation2 continuation2, final Object o) {
        return new SettingStateSync(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope scope = (CoroutineScope) o;
        final SettingStateSync sync = (SettingStateSync) this.create((Continuation2) o2, scope);
        final Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(value);
        // The view model is looked up once. Each retry re-reads both the state value and the
        // preferences.
        final SettingViewModel viewModel = this.this$0.getViewModel();
        // Retry until the state is replaced with the current preference values.
        while (true) {
            final Channel uiState = viewModel.uiState;
            value = uiState.getValue();
            ((UiState)value).getClass();
            final AppPreferences instance = AppPreferences.instance;
            final UiState uiState2 = new UiState(instance.isFlashOn(), instance.isVibrate());
            // compareAndSet fails if the state no longer matches the value just read. The loop
            // then rebuilds from fresh preferences rather than overwriting that newer state.
            if (uiState.compareAndSet(value, uiState2)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
