/*
 * Binds the sort popup layout's card root and its three text options to typed fields. inflate
 * builds the view and passes it to bind, which looks up each child by id and throws a
 * NullPointerException naming the first id not found. bind can also be called directly on a view
 * inflated elsewhere.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.google.android.material.card.MaterialCardView;
import com.norletor.privarix.R;

public final class LayoutSortMenuPopupBinding implements ViewBinding {
    @NonNull public final MaterialCardView root;
    @NonNull public final TextView tvNewest;
    @NonNull public final TextView tvPopular;
    @NonNull public final TextView tvRandom;

    public LayoutSortMenuPopupBinding(@NonNull MaterialCardView root, @NonNull TextView tvNewest, @NonNull TextView tvPopular, @NonNull TextView tvRandom) {
        this.root = root;
        this.tvNewest = tvNewest;
        this.tvPopular = tvPopular;
        this.tvRandom = tvRandom;
    }

    @Override public @NonNull View getRoot() { return root; }
    public static @NonNull LayoutSortMenuPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so bind always gets the layout's own
        // root rather than parent. parent only lends layout params here, and it must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_sort_menu_popup, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }


    public static @NonNull LayoutSortMenuPopupBinding bind(@NonNull View view) {
        TextView tvNewest = (TextView) ContextUtils.findChild(2131362718, view);
        if (tvNewest == null) throw missing(view, 2131362718);
        TextView tvPopular = (TextView) ContextUtils.findChild(2131362723, view);
        if (tvPopular == null) throw missing(view, 2131362723);
        TextView tvRandom = (TextView) ContextUtils.findChild(2131362725, view);
        if (tvRandom == null) throw missing(view, 2131362725);
        // The root is cast unchecked, so a layout whose top view is not a MaterialCardView throws
        // ClassCastException here, after all three children were found.
        return new LayoutSortMenuPopupBinding((MaterialCardView) view, tvNewest, tvPopular, tvRandom);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
