/*
 * Binds the item_section_header layout, a LinearLayout root holding the tvTitle text and the
 * ivIcon image. The single inflate overload hands its view to bind, which requires both children
 * and throws a NullPointerException naming the first one missing.
 */
package com.norletor.privarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.norletor.privarix.R;

/** A grid section's header row: its title and icon (layout item_section_header). */
public final class ItemSectionHeaderBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView tvTitle;
    @NonNull public final ImageView ivIcon;

    private ItemSectionHeaderBinding(@NonNull LinearLayout root, @NonNull TextView tvTitle, @NonNull ImageView ivIcon) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.ivIcon = ivIcon;
    }

    @Override public @NonNull LinearLayout getRoot() { return root; }

    /**
     * The only inflate overload takes a parent. The inflater never attaches, and the view is added
     * afterwards only when attachToParent is true, so parent must then be non-null.
     */
    public static @NonNull ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_section_header, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull ItemSectionHeaderBinding bind(@NonNull View view) {
        // The title is checked before the icon, so a layout lacking both reports tvTitle.
        TextView tvTitle = ContextUtils.findChildView(R.id.tvTitle, view);
        if (tvTitle == null) throw missing(view, R.id.tvTitle);
        ImageView ivIcon = ContextUtils.findChildView(R.id.ivIcon, view);
        if (ivIcon == null) throw missing(view, R.id.ivIcon);
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemSectionHeaderBinding((LinearLayout) view, tvTitle, ivIcon);
    }

    /**
     * Builds, but does not throw, the error for a missing child, with its id resolved to a
     * resource name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
