/*
 * Inflates or binds a ConstraintLayout-rooted layout containing one required ShapeableImageView.
 * inflate creates the view without attaching it, optionally adds it to the parent, and always
 * routes through bind, so both entry points enforce the same presence check.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.privarix.R;

public final class ViewAvatarBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ShapeableImageView image;

    public ViewAvatarBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override public @NonNull View getRoot() { return root; }
    public static @NonNull ViewAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater still uses parent to build layout params but
        // returns the inflated root, which bind can then cast to ConstraintLayout.
        View view = inflater.inflate(R.layout.view_avatar, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }


    /**
     * The same id is required by ViewCallBackgroundBinding, ViewContactBinding and
     * ViewFullButtonBinding, so renaming it in the layouts affects all four.
     */
    public static @NonNull ViewAvatarBinding bind(@NonNull View view) {
        ShapeableImageView image = (ShapeableImageView) ContextUtils.findChild(2131362253, view);
        // Success returns early; the throw below runs only when the lookup gave null.
        if (image != null) return new ViewAvatarBinding((ConstraintLayout) view, image);
        throw missing(view, 2131362253);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
