/*
 * Holds the customize screen's Epoxy list and its ad banner. inflate builds fragment_customize and
 * passes it to bind. bind checks recyclerView, then adView, and throws a NullPointerException
 * naming the first one absent, so both fields of a returned binding are non-null.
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
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;

/** Customize screen (layout fragment_customize). */
public final class FragmentCustomizeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final EpoxyRecyclerView recyclerView;
    @NonNull public final HakiAdView adView;

    private FragmentCustomizeBinding(@NonNull ConstraintLayout root, @NonNull EpoxyRecyclerView recyclerView, @NonNull HakiAdView adView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.adView = adView;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Inflates with no parent and no attaching, so the root gets no parent layout params; use the
     * three-argument form to keep them.
     */
    public static @NonNull FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_customize, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The root is cast to ConstraintLayout only after both children are found, so a missing child
     * is reported before a wrong root type.
     */
    public static @NonNull FragmentCustomizeBinding bind(@NonNull View view) {
        EpoxyRecyclerView recyclerView = ContextUtils.findChildView(R.id.recyclerView, view);
        if (recyclerView == null) throw missing(view, R.id.recyclerView);
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        return new FragmentCustomizeBinding((ConstraintLayout) view, recyclerView, adView);
    }

    /**
     * Turns an id into its resource name for the message. For example, a missing recyclerView
     * gives a message ending in the package:id/recyclerView name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
