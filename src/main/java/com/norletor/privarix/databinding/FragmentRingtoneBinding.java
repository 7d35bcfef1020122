/*
 * Holds the ringtone picker's views: an ad banner, an Epoxy list and two text buttons. inflate
 * builds fragment_ringtone and hands it to bind. bind checks adView, recycler, primaryButton and
 * secondaryButton in that order and throws a NullPointerException naming the first one missing. A
 * returned binding therefore has all four children under a ConstraintLayout root.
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
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;

/** Ringtone picker (layout fragment_ringtone). */
public final class FragmentRingtoneBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final HakiAdView adView;
    /**
     * Found under the id recycler, not recyclerView as in the customize and finish bindings, so
     * this layout must use that id.
     */
    @NonNull public final EpoxyRecyclerView recycler;
    @NonNull public final TextView primaryButton;
    @NonNull public final TextView secondaryButton;

    private FragmentRingtoneBinding(@NonNull ConstraintLayout root, @NonNull HakiAdView adView, @NonNull EpoxyRecyclerView recycler, @NonNull TextView primaryButton, @NonNull TextView secondaryButton) {
        this.root = root;
        this.adView = adView;
        this.recycler = recycler;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Inflates with no parent and no attaching, so the root gets no parent layout params.
     */
    public static @NonNull FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only for layout params; the explicit addView runs when attachToParent
     * is true and then needs a non-null parent.
     */
    public static @NonNull FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_ringtone, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull FragmentRingtoneBinding bind(@NonNull View view) {
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        EpoxyRecyclerView recycler = ContextUtils.findChildView(R.id.recycler, view);
        if (recycler == null) throw missing(view, R.id.recycler);
        TextView primaryButton = ContextUtils.findChildView(R.id.primaryButton, view);
        if (primaryButton == null) throw missing(view, R.id.primaryButton);
        TextView secondaryButton = ContextUtils.findChildView(R.id.secondaryButton, view);
        if (secondaryButton == null) throw missing(view, R.id.secondaryButton);
        // The root cast runs last, only after all four lookups succeed.
        return new FragmentRingtoneBinding((ConstraintLayout) view, adView, recycler, primaryButton, secondaryButton);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
