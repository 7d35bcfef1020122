/*
 * Binds the item_home_category layout, a ConstraintLayout root with one required ImageView,
 * thumbnail. The inflate overloads delegate to bind, which checks the thumbnail and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.norletor.privarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.norletor.privarix.R;

/** Category tile of the home category strip (layout item_home_category). */
public final class ItemHomeCategoryBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView thumbnail;

    private ItemHomeCategoryBinding(@NonNull ConstraintLayout root, @NonNull ImageView thumbnail) {
        this.root = root;
        this.thumbnail = thumbnail;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Inflates detached, with no parent and no container layout params.
     */
    public static @NonNull ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view only when attachToParent is true, so bind
        // gets the item's own root. A parent is then required.
        View view = inflater.inflate(R.layout.item_home_category, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull ItemHomeCategoryBinding bind(@NonNull View view) {
        ImageView thumbnail = ContextUtils.findChildView(R.id.thumbnail, view);
        if (thumbnail == null) throw missing(view, R.id.thumbnail);
        // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
        return new ItemHomeCategoryBinding((ConstraintLayout) view, thumbnail);
    }

    /**
     * Builds the failure for a missing child. getResourceName turns the numeric id into the
     * readable name shown in the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
