/*
 * Binds an already inflated splash layout to its root and four children; there is no inflate here,
 * so callers pass in a view they inflated themselves. bind looks up each child, throws if any is
 * absent, and then builds the binding with the root cast to ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.norletor.privarix.R;

/** Splash screen: looping video, logo, text overlay and progress bar. */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView logoImage;
    @NonNull public final TextView overlay;
    /**
     * A media3 PlayerView; the binding only holds it, and attaching a player is up to whoever uses
     * the binding.
     */
    @NonNull public final PlayerView playerView;
    @NonNull public final ProgressBar progressBar;

    private FragmentSplashBinding(@NonNull ConstraintLayout root, @NonNull ImageView logoImage, @NonNull TextView overlay, @NonNull PlayerView playerView, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.logoImage = logoImage;
        this.overlay = overlay;
        this.playerView = playerView;
        this.progressBar = progressBar;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    public static @NonNull FragmentSplashBinding bind(@NonNull View view) {
        ImageView logoImage = ContextUtils.findChildView(R.id.logoImage, view);
        TextView overlay = ContextUtils.findChildView(R.id.overlay, view);
        PlayerView playerView = ContextUtils.findChildView(R.id.playerView, view);
        ProgressBar progressBar = ContextUtils.findChildView(R.id.progressBar, view);
        // All four lookups are checked before construction, so a partial binding is never created;
        // the message names only the layout, not the missing view.
        if (logoImage == null || overlay == null || playerView == null || progressBar == null) {
            throw new NullPointerException("Missing required view in fragment_splash");
        }
        return new FragmentSplashBinding((ConstraintLayout) view, logoImage, overlay, playerView, progressBar);
    }
}
