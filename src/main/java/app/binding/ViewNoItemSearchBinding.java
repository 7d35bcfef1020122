/*
 * Binds the view_type_no_item_search layout by checking that its mainImage child exists, and keeps
 * only the root, cast to ConstraintLayout. inflate inflates the layout detached, adds it to the
 * parent when attachToParent is true, then calls bind.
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
import com.norletor.privarix.R;

/**
 * Binding that holds only its ConstraintLayout root.
 */
public final class ViewNoItemSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewNoItemSearchBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
    public static @NonNull ViewNoItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_type_no_item_search, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }


    @NonNull
    public static ViewNoItemSearchBinding bind(@NonNull View view) {
        int id;
        // id is set before the lookup so that the exception below can name the resource.
        id = R.id.mainImage;
        // R.id.mainImage must exist for bind to succeed, but only its presence is checked.
        if ((ImageView) ContextUtils.findChildView(R.id.mainImage, view) != null) {
            return new ViewNoItemSearchBinding((ConstraintLayout) view);
        }

        // Reached only when the lookup returned null; the image reference itself is never kept.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The same object as the rootView field, widened to View.
        return rootView;
    }
}
