/*
 * Scope-receiving suspend lambda that holds only the fragment. create ignores the incoming value,
 * and the body calls updatePlayState and then refreshFlash on the fragment in that order. It
 * returns Unit without ever suspending.
 */
package app.brasatra;

import kotlinx.coroutines.CoroutineScope;
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Refreshes the fragment's play state and favorite state.
public final class PreviewInitBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrasaTraFragment fragment;

    public PreviewInitBlock(BrasaTraFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope passed in is dropped, because the body needs only the fragment.
        return new PreviewInitBlock(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreviewInitBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the fragment is touched.
        ResultKt.throwOnFailure(args);
        this.fragment.updatePlayState();
        this.fragment.refreshFlash();
        return Unit.INSTANCE;
    }
}
