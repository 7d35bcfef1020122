/*
 * Binds the view_call_background layout's ConstraintLayout root and eight children. inflate
 * inflates the layout detached, adds it to the parent only when attachToParent is true, and hands
 * the view to bind. bind looks up each child by id under that view, throws the exception built by
 * missing for the first one absent, and casts the root to ConstraintLayout last. The object only
 * holds the references it was given and keeps no other state.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.privarix.R;

/**
 * Nine required views; several ids are shared with ViewButtonBinding and ViewAvatarBinding, so
 * changing one in the layout resources changes them too.
 */
public final class ViewCallBackgroundBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final MaterialCardView cardView;
    @NonNull public final LottieAnimationView ivAccept;
    @NonNull public final ShapeableImageView ivAvatar;
    @NonNull public final ShapeableImageView shapeImageTwo;
    @NonNull public final ImageView ivPremium;
    @NonNull public final LottieAnimationView ivReject;
    @NonNull public final ImageView ivVideo;
    @NonNull public final LottieAnimationView lottieLoading;

    /**
     * Stores the references as given and does no lookups or checks, so a caller building a binding
     * directly must pass the right views itself.
     */
    public ViewCallBackgroundBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView cardView, @NonNull LottieAnimationView ivAccept, @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView shapeImageTwo, @NonNull ImageView ivPremium, @NonNull LottieAnimationView ivReject, @NonNull ImageView ivVideo, @NonNull LottieAnimationView lottieLoading) {
        this.root = root;
        this.cardView = cardView;
        this.ivAccept = ivAccept;
        this.ivAvatar = ivAvatar;
        this.shapeImageTwo = shapeImageTwo;
        this.ivPremium = ivPremium;
        this.ivReject = ivReject;
        this.ivVideo = ivVideo;
        this.lottieLoading = lottieLoading;
    }

    @Override public @NonNull View getRoot() { return root; }
    /**
     * The parent goes to the inflater with attach set to false, so it only supplies layout params;
     * attaching happens on the next line, which needs parent to be non-null whenever
     * attachToParent is true.
     */
    public static @NonNull ViewCallBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_call_background, parent, false);
        if (attachToParent) parent.addView(view);
        // bind runs after any attach, so a missing child throws after the view may already have
        // been added to parent.
        return bind(view);
    }


    /**
     * Children are checked in field order, and the first missing id stops binding and is named in
     * the exception.
     */
    public static @NonNull ViewCallBackgroundBinding bind(@NonNull View view) {
        // Each lookup passes the id and the bound view to ContextUtils.findChild, and a null
        // result counts as a missing child.
        MaterialCardView cardView = (MaterialCardView) ContextUtils.findChild(2131362036, view);
        if (cardView == null) throw missing(view, 2131362036);
        // A view found under an expected id but of another type throws ClassCastException, not
        // NullPointerException.
        LottieAnimationView ivAccept = (LottieAnimationView) ContextUtils.findChild(2131362249, view);
        if (ivAccept == null) throw missing(view, 2131362249);
        ShapeableImageView ivAvatar = (ShapeableImageView) ContextUtils.findChild(2131362253, view);
        if (ivAvatar == null) throw missing(view, 2131362253);
        ShapeableImageView shapeImageTwo = (ShapeableImageView) ContextUtils.findChild(2131362270, view);
        if (shapeImageTwo == null) throw missing(view, 2131362270);
        ImageView ivPremium = (ImageView) ContextUtils.findChild(2131362280, view);
        if (ivPremium == null) throw missing(view, 2131362280);
        LottieAnimationView ivReject = (LottieAnimationView) ContextUtils.findChild(2131362281, view);
        if (ivReject == null) throw missing(view, 2131362281);
        ImageView ivVideo = (ImageView) ContextUtils.findChild(2131362289, view);
        if (ivVideo == null) throw missing(view, 2131362289);
        LottieAnimationView lottieLoading = (LottieAnimationView) ContextUtils.findChild(2131362332, view);
        if (lottieLoading == null) throw missing(view, 2131362332);
        // Arguments are positional, and the three animations and the two shaped images share
        // types, so a swap here compiles and binds the wrong views.
        return new ViewCallBackgroundBinding((ConstraintLayout) view, cardView, ivAccept, ivAvatar, shapeImageTwo, ivPremium, ivReject, ivVideo, lottieLoading);
    }

    /**
     * Only builds the exception, and each caller throws it, so bind stops at the first null
     * lookup; the message carries the id's resource name rather than its number.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
