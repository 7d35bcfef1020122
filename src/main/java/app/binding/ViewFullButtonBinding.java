/*
 * Binds the full-width button layout and keeps the root, two Lottie animations and two images as
 * fields. bind checks nine child ids in a fixed order; five of them only have to be present and
 * are then dropped. It throws a NullPointerException naming the first id that fails. inflate
 * builds the view unattached and sends it through the same bind.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.privarix.R;

public final class ViewFullButtonBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final LottieAnimationView ivAccept;
    @NonNull public final LottieAnimationView ivCancel;
    @NonNull public final ImageView ivPremium;
    @NonNull public final ImageView ivSelected;

    public ViewFullButtonBinding(@NonNull ConstraintLayout root, @NonNull LottieAnimationView ivAccept, @NonNull LottieAnimationView ivCancel, @NonNull ImageView ivPremium, @NonNull ImageView ivSelected) {
        this.root = root;
        this.ivAccept = ivAccept;
        this.ivCancel = ivCancel;
        this.ivPremium = ivPremium;
        this.ivSelected = ivSelected;
    }

    @Override public @NonNull View getRoot() { return root; }
    public static @NonNull ViewFullButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_full_button, parent, false);
        // Adding to parent by hand keeps bind working on the inflated root. attachToParent true
        // with a null parent fails at this call.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }


    public static @NonNull ViewFullButtonBinding bind(@NonNull View view) {
        // These two ConstraintLayouts are required but not kept. The second id is the one
        // ViewButtonBinding exposes as its content field, so code that moves between the two
        // bindings cannot reach that container through this one.
        if ((ConstraintLayout) ContextUtils.findChild(2131361933, view) == null) throw missing(view, 2131361933);
        if ((ConstraintLayout) ContextUtils.findChild(2131362009, view) == null) throw missing(view, 2131362009);
        LottieAnimationView ivAccept = (LottieAnimationView) ContextUtils.findChild(2131362249, view);
        if (ivAccept == null) throw missing(view, 2131362249);
        // This shaped image is required here but not exposed, unlike in ViewAvatarBinding.
        if ((ShapeableImageView) ContextUtils.findChild(2131362253, view) == null) throw missing(view, 2131362253);
        LottieAnimationView ivCancel = (LottieAnimationView) ContextUtils.findChild(2131362256, view);
        if (ivCancel == null) throw missing(view, 2131362256);
        ImageView ivPremium = (ImageView) ContextUtils.findChild(2131362280, view);
        if (ivPremium == null) throw missing(view, 2131362280);
        ImageView ivSelected = (ImageView) ContextUtils.findChild(2131362284, view);
        if (ivSelected == null) throw missing(view, 2131362284);
        // Two text views are also required without being exposed. They are checked last, so they
        // are reported only when every earlier id resolved.
        if ((TextView) ContextUtils.findChild(2131362691, view) == null) throw missing(view, 2131362691);
        if ((TextView) ContextUtils.findChild(2131362721, view) == null) throw missing(view, 2131362721);
        // The root cast assumes a ConstraintLayout top view. A different root throws
        // ClassCastException even when all nine ids were found.
        return new ViewFullButtonBinding((ConstraintLayout) view, ivAccept, ivCancel, ivPremium, ivSelected);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
