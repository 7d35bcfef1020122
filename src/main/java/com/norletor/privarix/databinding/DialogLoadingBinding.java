/*
 * Holds typed references to the loading dialog's views: an ad banner, a progress bar and a
 * progress text. inflate builds the dialog_loading layout and hands it to bind. bind looks up each
 * child by id, adView first, and throws a NullPointerException naming the first id it cannot find,
 * so a caller never gets a binding with a null field.
 */
package com.norletor.privarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;

/** Loading dialog while a theme is applied (layout dialog_loading). */
public final class DialogLoadingBinding implements ViewBinding {
    /**
     * bind casts the view it is given to this type, so the layout's top view must be a
     * ConstraintLayout or a ClassCastException is thrown.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final HakiAdView adView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView tvProgress;

    private DialogLoadingBinding(@NonNull ConstraintLayout root, @NonNull HakiAdView adView, @NonNull ProgressBar progressBar, @NonNull TextView tvProgress) {
        this.root = root;
        this.adView = adView;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root view gets no
     * layout params from a parent.
     */
    public static @NonNull DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the parent only supplies layout params, and the view is attached
        // by hand on the next line; a true attachToParent needs a non-null parent, or addView is
        // called on null.
        View view = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull DialogLoadingBinding bind(@NonNull View view) {
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        ProgressBar progressBar = ContextUtils.findChildView(R.id.progressBar, view);
        if (progressBar == null) throw missing(view, R.id.progressBar);
        TextView tvProgress = ContextUtils.findChildView(R.id.tvProgress, view);
        if (tvProgress == null) throw missing(view, R.id.tvProgress);
        return new DialogLoadingBinding((ConstraintLayout) view, adView, progressBar, tvProgress);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
