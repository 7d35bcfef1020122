package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.lottie.LottieAnimationView;

/**
 * content is found by id under the root, while root is the view passed to bind.
 */
public final class LottieCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ConstraintLayout content;
    @NonNull public final LottieAnimationView animationOne;
    @NonNull public final LottieAnimationView animationTwo;
    @NonNull public final ImageView imageOne;
    @NonNull public final ImageView imageTwo;

    public LottieCardBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content, @NonNull LottieAnimationView animationOne, @NonNull LottieAnimationView animationTwo, @NonNull ImageView imageOne, @NonNull ImageView imageTwo) {
        this.root = root;
        this.content = content;
        this.animationOne = animationOne;
        this.animationTwo = animationTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
    }

    @Override public @NonNull View getRoot() { return root; }

    /**
     * All five children must exist; they are checked in field order, and the first missing id is
     * the one reported.
     */
    public static @NonNull LottieCardBinding bind(@NonNull View view) {
        ConstraintLayout content = (ConstraintLayout) ContextUtils.findChild(2131362009, view);
        if (content == null) throw missing(view, 2131362009);
        // This id and the ones for animationTwo and the two images are also checked by
        // LottieImagePairBinding.
        LottieAnimationView animationOne = (LottieAnimationView) ContextUtils.findChild(2131362249, view);
        if (animationOne == null) throw missing(view, 2131362249);
        LottieAnimationView animationTwo = (LottieAnimationView) ContextUtils.findChild(2131362256, view);
        if (animationTwo == null) throw missing(view, 2131362256);
        ImageView imageOne = (ImageView) ContextUtils.findChild(2131362280, view);
        if (imageOne == null) throw missing(view, 2131362280);
        ImageView imageTwo = (ImageView) ContextUtils.findChild(2131362284, view);
        if (imageTwo == null) throw missing(view, 2131362284);
        // The root cast comes last, after every child lookup has passed.
        return new LottieCardBinding((ConstraintLayout) view, content, animationOne, animationTwo, imageOne, imageTwo);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
