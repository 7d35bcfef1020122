/*
 * Suspend lambda that copies the flash and vibration preferences into the setting view model's
 * UiState. It reads the current state, builds a new UiState from AppPreferences and swaps it in
 * with compareAndSet. If another writer changed the state in between, it loops and tries again.
 * The body never suspends, so invoke runs it at once and returns Unit.
 */
package app.setting;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.util.AppPreferences;

import com.norletor.privarix.presentation.fragment.setting.SettingFragment;

public final class SettingStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingFragment this$0;

    public SettingStateSync(final SettingFragment this$0, final Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = this$0;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation2) {
        return new SettingStateSync(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope scope = (CoroutineScope) o;
        final SettingStateSync sync = (SettingStateSync) this.create(scope, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any state is touched.
        ResultKt.throwOnFailure(value);
        final SettingViewModel viewModel = this.this$0.getViewModel();
        // Retry until the state is replaced with the current preference values.
        while (true) {
            final MutableStateFlow uiState = viewModel.getUiState();
            value = uiState.getValue();
            ((UiState)value).getClass();
            final AppPreferences instance = AppPreferences.INSTANCE;
            final UiState uiState2 = new UiState(instance.getPref_isFlashOn(), instance.getPref_isVibrate());
            // compareAndSet succeeds only while the flow still holds the value just read.
            // Otherwise the loop reads both the state and the preferences again.
            if (uiState.compareAndSet(value, uiState2)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
