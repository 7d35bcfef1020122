package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

/**
 * Binding that holds only its ConstraintLayout root.
 */
public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ImageOnlyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View view) {
        int id;
        id = R.id.mainImage;
        // R.id.mainImage must exist for bind to succeed, but only its presence is checked.
        if ((ImageView) ContextUtils.findChildView(R.id.mainImage, view) != null) {
            return new ImageOnlyBinding((ConstraintLayout) view);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
