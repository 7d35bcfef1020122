/*
 * Holds the rating dialog's views: the star list, the feedback card, the feedback text box and the
 * submit text. bind looks them up in that order and throws a NullPointerException naming the first
 * id it cannot find. So a binding returned by inflate or bind has every field non-null, under a
 * ConstraintLayout root.
 */
package com.norletor.privarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.google.android.material.card.MaterialCardView;
import com.norletor.privarix.R;

/**
 * Rating dialog (layout dialog_rating): star row, feedback box and submit. The feedback field is
 * reached under both names its callers use, etFeedback and feedbackInput.
 */
public final class DialogRatingBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final RecyclerView rvStars;
    @NonNull public final MaterialCardView cvFeedback;
    @NonNull public final AppCompatEditText etFeedback;
    /**
     * Not a second view: the constructor stores the same etFeedback object here, so both names
     * read and write one edit text, and a listener or text set through either one shows on both.
     */
    @NonNull public final AppCompatEditText feedbackInput;
    @NonNull public final TextView tvSubmit;

    /**
     * Takes five views for six fields, because feedbackInput has no parameter of its own and
     * reuses etFeedback.
     */
    private DialogRatingBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvStars, @NonNull MaterialCardView cvFeedback,
            @NonNull AppCompatEditText etFeedback, @NonNull TextView tvSubmit) {
        this.root = root;
        this.rvStars = rvStars;
        this.cvFeedback = cvFeedback;
        this.etFeedback = etFeedback;
        this.feedbackInput = etFeedback;
        this.tvSubmit = tvSubmit;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    public static @NonNull DialogRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Looks up rvStars, cvFeedback, etFeedback and tvSubmit in that order and stops at the first
     * miss. If both cvFeedback and tvSubmit are absent, the message names cvFeedback, since it is
     * checked first.
     */
    public static @NonNull DialogRatingBinding bind(@NonNull View view) {
        RecyclerView rvStars = ContextUtils.findChildView(R.id.rvStars, view);
        if (rvStars == null) throw missing(view, R.id.rvStars);
        MaterialCardView cvFeedback = ContextUtils.findChildView(R.id.cvFeedback, view);
        if (cvFeedback == null) throw missing(view, R.id.cvFeedback);
        AppCompatEditText etFeedback = ContextUtils.findChildView(R.id.etFeedback, view);
        if (etFeedback == null) throw missing(view, R.id.etFeedback);
        TextView tvSubmit = ContextUtils.findChildView(R.id.tvSubmit, view);
        if (tvSubmit == null) throw missing(view, R.id.tvSubmit);
        // The root cast runs only after all four lookups succeed, so a missing child is reported
        // before a wrong root type, which throws ClassCastException here.
        return new DialogRatingBinding((ConstraintLayout) view, rvStars, cvFeedback, etFeedback, tvSubmit);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
