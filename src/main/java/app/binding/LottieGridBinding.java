package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Nine required views; several ids are shared with LottieCardBinding and ShapeImageBinding, so
 * changing one in the layout resources changes them too.
 */
public final class LottieGridBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final MaterialCardView cardView;
    @NonNull public final LottieAnimationView animationOne;
    @NonNull public final ShapeableImageView shapeImageOne;
    @NonNull public final ShapeableImageView shapeImageTwo;
    @NonNull public final ImageView imageOne;
    @NonNull public final LottieAnimationView animationTwo;
    @NonNull public final ImageView imageTwo;
    @NonNull public final LottieAnimationView animationThree;

    public LottieGridBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView cardView, @NonNull LottieAnimationView animationOne, @NonNull ShapeableImageView shapeImageOne, @NonNull ShapeableImageView shapeImageTwo, @NonNull ImageView imageOne, @NonNull LottieAnimationView animationTwo, @NonNull ImageView imageTwo, @NonNull LottieAnimationView animationThree) {
        this.root = root;
        this.cardView = cardView;
        this.animationOne = animationOne;
        this.shapeImageOne = shapeImageOne;
        this.shapeImageTwo = shapeImageTwo;
        this.imageOne = imageOne;
        this.animationTwo = animationTwo;
        this.imageTwo = imageTwo;
        this.animationThree = animationThree;
    }

    @Override public @NonNull View getRoot() { return root; }

    /**
     * Children are checked in field order, and the first missing id stops binding and is named in
     * the exception.
     */
    public static @NonNull LottieGridBinding bind(@NonNull View view) {
        MaterialCardView cardView = (MaterialCardView) ContextUtils.findChild(2131362036, view);
        if (cardView == null) throw missing(view, 2131362036);
        // A view found under an expected id but of another type throws ClassCastException, not
        // NullPointerException.
        LottieAnimationView animationOne = (LottieAnimationView) ContextUtils.findChild(2131362249, view);
        if (animationOne == null) throw missing(view, 2131362249);
        ShapeableImageView shapeImageOne = (ShapeableImageView) ContextUtils.findChild(2131362253, view);
        if (shapeImageOne == null) throw missing(view, 2131362253);
        ShapeableImageView shapeImageTwo = (ShapeableImageView) ContextUtils.findChild(2131362270, view);
        if (shapeImageTwo == null) throw missing(view, 2131362270);
        ImageView imageOne = (ImageView) ContextUtils.findChild(2131362280, view);
        if (imageOne == null) throw missing(view, 2131362280);
        LottieAnimationView animationTwo = (LottieAnimationView) ContextUtils.findChild(2131362281, view);
        if (animationTwo == null) throw missing(view, 2131362281);
        ImageView imageTwo = (ImageView) ContextUtils.findChild(2131362289, view);
        if (imageTwo == null) throw missing(view, 2131362289);
        LottieAnimationView animationThree = (LottieAnimationView) ContextUtils.findChild(2131362332, view);
        if (animationThree == null) throw missing(view, 2131362332);
        // Arguments are positional, and the three animations and the two shaped images share
        // types, so a swap here compiles and binds the wrong views.
        return new LottieGridBinding((ConstraintLayout) view, cardView, animationOne, shapeImageOne, shapeImageTwo, imageOne, animationTwo, imageTwo, animationThree);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
