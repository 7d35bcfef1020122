/*
 * Binds the view_theme_video layout to a media3 PlayerView and an ImageView inside a FrameLayout
 * root. Both inflate overloads end in bind, which requires playerView and then previewImage by id.
 * It throws a NullPointerException naming the first one absent and casts the root last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.norletor.privarix.R;

/** One page of the preview pager: the video and its still (layout view_theme_video). */
public final class ThemeVideoBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final PlayerView playerView;
    @NonNull public final ImageView previewImage;

    private ThemeVideoBinding(@NonNull FrameLayout root, @NonNull PlayerView playerView, @NonNull ImageView previewImage) {
        this.root = root;
        this.playerView = playerView;
        this.previewImage = previewImage;
    }

    @Override public @NonNull FrameLayout getRoot() { return root; }

    /** The still under the video, under the name the thumbnail loader uses. */
    public @NonNull ImageView getIvPreview() { return previewImage; }

    public static @NonNull ThemeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached so that it, not the parent, is returned and cast by bind. It
     * is added to the parent only when attachToParent is true, which then requires a non-null
     * parent.
     */
    public static @NonNull ThemeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_theme_video, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * A layout lacking both views reports playerView, since it is checked first; a root that is
     * not a FrameLayout throws ClassCastException only after both lookups pass.
     */
    public static @NonNull ThemeVideoBinding bind(@NonNull View view) {
        PlayerView playerView = ContextUtils.findChildView(R.id.playerView, view);
        if (playerView == null) throw missing(view, R.id.playerView);
        ImageView previewImage = ContextUtils.findChildView(R.id.previewImage, view);
        if (previewImage == null) throw missing(view, R.id.previewImage);
        return new ThemeVideoBinding((FrameLayout) view, playerView, previewImage);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
