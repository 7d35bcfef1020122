package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Exposes four children, but bind requires nine; five are only checked and then dropped.
 */
public final class LottieImagePairBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final LottieAnimationView animationOne;
    @NonNull public final LottieAnimationView animationTwo;
    @NonNull public final ImageView imageOne;
    @NonNull public final ImageView imageTwo;

    public LottieImagePairBinding(@NonNull ConstraintLayout root, @NonNull LottieAnimationView animationOne, @NonNull LottieAnimationView animationTwo, @NonNull ImageView imageOne, @NonNull ImageView imageTwo) {
        this.root = root;
        this.animationOne = animationOne;
        this.animationTwo = animationTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
    }

    @Override public @NonNull View getRoot() { return root; }

    /**
     * The nine ids are checked in ascending order, and the first missing one stops binding and is
     * reported.
     */
    public static @NonNull LottieImagePairBinding bind(@NonNull View view) {
        // Even a checked-only lookup is cast, so a view of another type under this id throws
        // ClassCastException.
        if ((ConstraintLayout) ContextUtils.findChild(2131361933, view) == null) throw missing(view, 2131361933);
        if ((ConstraintLayout) ContextUtils.findChild(2131362009, view) == null) throw missing(view, 2131362009);
        LottieAnimationView animationOne = (LottieAnimationView) ContextUtils.findChild(2131362249, view);
        if (animationOne == null) throw missing(view, 2131362249);
        // This shaped image is required here but not exposed, unlike in ShapeImageBinding.
        if ((ShapeableImageView) ContextUtils.findChild(2131362253, view) == null) throw missing(view, 2131362253);
        LottieAnimationView animationTwo = (LottieAnimationView) ContextUtils.findChild(2131362256, view);
        if (animationTwo == null) throw missing(view, 2131362256);
        ImageView imageOne = (ImageView) ContextUtils.findChild(2131362280, view);
        if (imageOne == null) throw missing(view, 2131362280);
        ImageView imageTwo = (ImageView) ContextUtils.findChild(2131362284, view);
        if (imageTwo == null) throw missing(view, 2131362284);
        if ((TextView) ContextUtils.findChild(2131362691, view) == null) throw missing(view, 2131362691);
        if ((TextView) ContextUtils.findChild(2131362721, view) == null) throw missing(view, 2131362721);
        // The root cast runs last, after all nine children were found.
        return new LottieImagePairBinding((ConstraintLayout) view, animationOne, animationTwo, imageOne, imageTwo);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
