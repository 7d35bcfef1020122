/*
 * Binds the haki_ad_base_item layout, a FrameLayout root holding the adsContainer frame, either
 * through inflate, which hands the new view to bind, or through bind on a view inflated elsewhere.
 */
package com.norletor.privarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.norletor.privarix.R;

/** List item that holds one native ad (layout haki_ad_base_item). */
public final class HakiAdBaseItemBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    /**
     * Found under the adsContainer id. bind throws instead of building a binding without it.
     */
    @NonNull public final FrameLayout adsContainer;

    private HakiAdBaseItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout adsContainer) {
        this.root = root;
        this.adsContainer = adsContainer;
    }

    @Override public @NonNull FrameLayout getRoot() { return root; }

    /**
     * The only inflate overload here takes a parent. Inflation never attaches, and the view is
     * added to parent afterwards only when attachToParent is true, which then needs a non-null
     * parent.
     */
    public static @NonNull HakiAdBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.haki_ad_base_item, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull HakiAdBaseItemBinding bind(@NonNull View view) {
        FrameLayout adsContainer = ContextUtils.findChildView(R.id.adsContainer, view);
        if (adsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.adsContainer));
        }
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        return new HakiAdBaseItemBinding((FrameLayout) view, adsContainer);
    }
}
