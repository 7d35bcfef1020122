/*
 * Binds the item_home_search layout: a ConstraintLayout root with the search and categories
 * buttons and the tagList recycler. Both inflate overloads go through bind. bind looks the three
 * children up in order and throws on the first one it cannot find, before any binding is made.
 */
package com.norletor.privarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.norletor.privarix.R;

/** Home search row with tag chips (layout item_home_search). */
public final class ItemHomeSearchBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView searchButton;
    @NonNull public final TextView categoriesButton;
    @NonNull public final EpoxyRecyclerView tagList;

    private ItemHomeSearchBinding(@NonNull ConstraintLayout root, @NonNull TextView searchButton, @NonNull TextView categoriesButton, @NonNull EpoxyRecyclerView tagList) {
        this.root = root;
        this.searchButton = searchButton;
        this.categoriesButton = categoriesButton;
        this.tagList = tagList;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Inflates with no parent, so the row is detached and gets no container layout params.
     */
    public static @NonNull ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating with attach false, so bind always receives the row
        // root. attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.item_home_search, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull ItemHomeSearchBinding bind(@NonNull View view) {
        // Checks run searchButton, then categoriesButton, then tagList. For example, a layout
        // missing only tagList fails at the third check, after the first two lookups succeed.
        TextView searchButton = ContextUtils.findChildView(R.id.searchButton, view);
        if (searchButton == null) throw missing(view, R.id.searchButton);
        TextView categoriesButton = ContextUtils.findChildView(R.id.categoriesButton, view);
        if (categoriesButton == null) throw missing(view, R.id.categoriesButton);
        EpoxyRecyclerView tagList = ContextUtils.findChildView(R.id.tagList, view);
        if (tagList == null) throw missing(view, R.id.tagList);
        // The layout root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ItemHomeSearchBinding((ConstraintLayout) view, searchButton, categoriesButton, tagList);
    }

    /**
     * Returns the exception for the caller to throw. The message names the missing id in resource
     * form rather than as a raw int.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
