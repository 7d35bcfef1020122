package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * ConstraintLayout root holding one required shaped image.
 */
public final class ShapeImageBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ShapeableImageView image;

    public ShapeImageBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override public @NonNull View getRoot() { return root; }

    /**
     * The same id is required by LottieGridBinding, CheckBoxItemBinding and
     * LottieImagePairBinding, so renaming it in the layouts affects all four.
     */
    public static @NonNull ShapeImageBinding bind(@NonNull View view) {
        ShapeableImageView image = (ShapeableImageView) ContextUtils.findChild(2131362253, view);
        // A present image of another type, or a root that is not a ConstraintLayout, throws
        // ClassCastException rather than NullPointerException.
        if (image != null) return new ShapeImageBinding((ConstraintLayout) view, image);
        throw missing(view, 2131362253);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
