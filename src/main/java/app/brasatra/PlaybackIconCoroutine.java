/*
 * Receives a boxed Boolean, which create unboxes into isPlaying. The body updates the icon only
 * while a binding exists, then calls the fragment's updatePlayState either way.
 */
package app.brasatra;

import android.widget.ImageView;

import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment;
import app.binding.BrasaTraBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Switches the play/pause icon to the new playing state and refreshes the play state.
public final class PlaybackIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean isPlaying;
    public final BrasaTraFragment fragment;

    public PlaybackIconCoroutine(BrasaTraFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object isPlaying, Continuation completion) {
        PlaybackIconCoroutine coroutine = new PlaybackIconCoroutine(this.fragment, completion);
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean
        // value.
        coroutine.isPlaying = ((Boolean) isPlaying).booleanValue();
        return coroutine;
    }

    @Override
    public final Object invoke(Object isPlaying, Object continuation) {
        return ((PlaybackIconCoroutine) create((Boolean) isPlaying, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(args);
        boolean playing = this.isPlaying;

        // The binding is null when the fragment has no view; the icon step is then skipped, but
        // updatePlayState still runs.
        BrasaTraBinding binding = (BrasaTraBinding) this.fragment.getBinding();
        ImageView icon = binding != null ? binding.playPauseIcon : null;
        if (icon != null) {
            // One of two drawable resource IDs, picked by the playing flag.
            icon.setImageResource(playing
                    ? 2131231198
                    : 2131231197);
        }

        BrasaTraFragment.Companion companion = BrasaTraFragment.Companion;
        this.fragment.updatePlayState();

        return Unit.INSTANCE;
    }
}
