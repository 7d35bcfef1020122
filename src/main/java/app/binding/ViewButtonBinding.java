/*
 * Binds the button layout to six typed fields: the root, an inner container, two Lottie animations
 * and two images. inflate creates the view without attaching it and then calls bind. bind resolves
 * each id in field order and stops at the first missing one with a NullPointerException naming it,
 * so a layout that matches only in part yields no binding at all.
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
import com.norletor.privarix.R;

public final class ViewButtonBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ConstraintLayout content;
    @NonNull public final LottieAnimationView ivAccept;
    @NonNull public final LottieAnimationView ivCancel;
    @NonNull public final ImageView ivPremium;
    @NonNull public final ImageView ivSelected;

    public ViewButtonBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content, @NonNull LottieAnimationView ivAccept, @NonNull LottieAnimationView ivCancel, @NonNull ImageView ivPremium, @NonNull ImageView ivSelected) {
        this.root = root;
        this.content = content;
        this.ivAccept = ivAccept;
        this.ivCancel = ivCancel;
        this.ivPremium = ivPremium;
        this.ivSelected = ivSelected;
    }

    @Override public @NonNull View getRoot() { return root; }
    public static @NonNull ViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_button, parent, false);
        // parent.addView runs only when asked and needs a non-null parent. bind is given the new
        // layout, not parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }


    public static @NonNull ViewButtonBinding bind(@NonNull View view) {
        ConstraintLayout content = (ConstraintLayout) ContextUtils.findChild(2131362009, view);
        // The inner container is checked first, so a layout that lacks several of these views
        // reports this id before any of the others.
        if (content == null) throw missing(view, 2131362009);
        // This id and the ones for ivCancel and the two images are also checked by
        // ViewFullButtonBinding.
        LottieAnimationView ivAccept = (LottieAnimationView) ContextUtils.findChild(2131362249, view);
        if (ivAccept == null) throw missing(view, 2131362249);
        LottieAnimationView ivCancel = (LottieAnimationView) ContextUtils.findChild(2131362256, view);
        if (ivCancel == null) throw missing(view, 2131362256);
        ImageView ivPremium = (ImageView) ContextUtils.findChild(2131362280, view);
        if (ivPremium == null) throw missing(view, 2131362280);
        ImageView ivSelected = (ImageView) ContextUtils.findChild(2131362284, view);
        if (ivSelected == null) throw missing(view, 2131362284);
        // Every child was found by now. The root cast assumes the layout's top view is a
        // ConstraintLayout and throws ClassCastException otherwise.
        return new ViewButtonBinding((ConstraintLayout) view, content, ivAccept, ivCancel, ivPremium, ivSelected);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the id into its package:type/entry name for the message. An id
        // that is not in the resources raises Resources.NotFoundException instead of this
        // exception.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
