/*
 * Collects ThemeState values for a ThemeVideoFragment and compares each one's video state with the
 * holder's own theme. The player is attached only when the holder has a theme, the ids match and
 * playback is on; the player comes from the parent BrasaTraFragment. The binding is re-read before
 * each view step, and every step is skipped while there is no binding.
 */
package app.brasatra;

import androidx.media3.ui.PlayerView;

import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment;
import app.binding.ThemeVideoBinding;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.ResultKt;

// Attaches the player to the video view while this fragment's theme is playing, and detaches and hides it otherwise.
public final class PlayerBindingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ThemeVideoFragment holder;

    public PlayerBindingCoroutine(ThemeVideoFragment holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        // Each emitted state gets its own instance, with the state stored for the body.
        PlayerBindingCoroutine coroutine = new PlayerBindingCoroutine(holder, completion);
        coroutine.value = state;
        return coroutine;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((PlayerBindingCoroutine) create((ThemeState) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(args);
        ThemeState state = (ThemeState) this.value;

        // Example: holder theme id 7 with state themeId 7 and isPlaying true takes the first
        // branch, while themeId 8, isPlaying false or a null theme takes the else branch. The null
        // check comes first, so getId is never called on a null theme.
        if (this.holder.theme != null && state.getVideoState().themeId == this.holder.theme.getId() && state.getVideoState().isPlaying) {
            ThemeVideoBinding binding = (ThemeVideoBinding) this.holder.getBinding();
            PlayerView playerView = binding != null ? binding.playerView : null;
            if (playerView != null) {
                BrasaTraFragment bf = (BrasaTraFragment) this.holder.getParentBaseFragment();
                // With no BrasaTraFragment parent the player is null, so the view ends up with
                // no player while still being shown.
                ExoPlayer player = bf != null ? bf.getPlayer() : null;
                playerView.setPlayer(player);
            }
            ThemeVideoBinding binding2 = (ThemeVideoBinding) this.holder.getBinding();
            PlayerView playerView2 = binding2 != null ? binding2.playerView : null;
            if (playerView2 != null) {
                // 0 is View.VISIBLE.
                playerView2.setVisibility(0);
            }
        } else {
            ThemeVideoBinding binding3 = (ThemeVideoBinding) this.holder.getBinding();
            PlayerView playerView3 = binding3 != null ? binding3.playerView : null;
            if (playerView3 != null) {
                // setPlayer(null) detaches the view from the player while this theme is not the
                // one playing.
                playerView3.setPlayer(null);
            }
            ThemeVideoBinding binding4 = (ThemeVideoBinding) this.holder.getBinding();
            PlayerView playerView4 = binding4 != null ? binding4.playerView : null;
            if (playerView4 != null) {
                // 8 is View.GONE, so the hidden view takes no layout space.
                playerView4.setVisibility(8);
            }
        }

        return Unit.INSTANCE;
    }
}
