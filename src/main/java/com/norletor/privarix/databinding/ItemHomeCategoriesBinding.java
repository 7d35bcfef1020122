/*
 * Binds the item_home_categories layout, a ConstraintLayout root holding one EpoxyRecyclerView,
 * categoryList. Inflating and binding an existing view both go through bind, which fails with a
 * NullPointerException naming the id if the list is not found.
 */
package com.norletor.privarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.norletor.privarix.R;

/** Home category strip (layout item_home_categories). */
public final class ItemHomeCategoriesBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final EpoxyRecyclerView categoryList;

    private ItemHomeCategoriesBinding(@NonNull ConstraintLayout root, @NonNull EpoxyRecyclerView categoryList) {
        this.root = root;
        this.categoryList = categoryList;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Inflates with no parent, so the root is neither attached nor given a container's layout
     * params.
     */
    public static @NonNull ItemHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, then adds the view itself when asked, so the returned
        // root is always the inflated item. A true attachToParent with a null parent fails.
        View view = inflater.inflate(R.layout.item_home_categories, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull ItemHomeCategoriesBinding bind(@NonNull View view) {
        EpoxyRecyclerView categoryList = ContextUtils.findChildView(R.id.categoryList, view);
        if (categoryList == null) throw missing(view, R.id.categoryList);
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ItemHomeCategoriesBinding((ConstraintLayout) view, categoryList);
    }

    /**
     * Returned, not thrown, so the caller's throw keeps the stack at the failed check. The message
     * names the id via getResourceName.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
