/*
 * Binds the view_my_theme_popular layout: a ConstraintLayout root, a TextView, a Carousel and a
 * loading animation. Both inflate overloads end in bind, which looks up the three children through
 * ContextUtils.findChildView by their R.id constants, throws the exception built by missing for
 * the first one absent, and casts the root last. The constructor is private, so inflate and bind
 * are the only ways to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.airbnb.epoxy.Carousel;
import com.airbnb.lottie.LottieAnimationView;
import com.norletor.privarix.R;

/** Hot themes carousel of My Theme (layout view_my_theme_popular). */
public final class ViewMyThemePopularBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView tvNoTheme;
    @NonNull public final Carousel recyclerView;
    @NonNull public final LottieAnimationView lottieLoading;

    private ViewMyThemePopularBinding(@NonNull ConstraintLayout root, @NonNull TextView tvNoTheme, @NonNull Carousel recyclerView, @NonNull LottieAnimationView lottieLoading) {
        this.root = root;
        this.tvNoTheme = tvNoTheme;
        this.recyclerView = recyclerView;
        this.lottieLoading = lottieLoading;
    }

    /**
     * Returns ConstraintLayout, narrower than ViewBinding's View, so callers need no cast.
     */
    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Passing no parent means the view gets no layout params from a parent and is not attached.
     */
    public static @NonNull ViewMyThemePopularBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ViewMyThemePopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_my_theme_popular, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull ViewMyThemePopularBinding bind(@NonNull View view) {
        // Children are checked in field order, and the first missing id stops binding.
        TextView tvNoTheme = ContextUtils.findChildView(R.id.tvNoTheme, view);
        if (tvNoTheme == null) throw missing(view, R.id.tvNoTheme);
        Carousel recyclerView = ContextUtils.findChildView(R.id.recyclerView, view);
        if (recyclerView == null) throw missing(view, R.id.recyclerView);
        LottieAnimationView lottieLoading = ContextUtils.findChildView(R.id.lottieLoading, view);
        if (lottieLoading == null) throw missing(view, R.id.lottieLoading);
        // The root cast runs only after all three children were found.
        return new ViewMyThemePopularBinding((ConstraintLayout) view, tvNoTheme, recyclerView, lottieLoading);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
