/*
 * Holds the no-internet dialog's retry and cancel buttons, both TextViews. inflate builds
 * dialog_no_internet and passes it to bind. bind checks btnRetry, then btnCancel, and throws a
 * NullPointerException naming the first id not found, so both fields are non-null in any binding
 * it returns.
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
import com.norletor.privarix.R;

/** No-internet dialog (layout dialog_no_internet): retry and cancel. */
public final class DialogNoInternetBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView btnRetry;
    @NonNull public final TextView btnCancel;

    private DialogNoInternetBinding(@NonNull ConstraintLayout root, @NonNull TextView btnRetry, @NonNull TextView btnCancel) {
        this.root = root;
        this.btnRetry = btnRetry;
        this.btnCancel = btnCancel;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Inflates without attaching, then adds the view itself when asked; a true attachToParent with
     * a null parent calls addView on null.
     */
    public static @NonNull DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_no_internet, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull DialogNoInternetBinding bind(@NonNull View view) {
        TextView btnRetry = ContextUtils.findChildView(R.id.btnRetry, view);
        if (btnRetry == null) throw missing(view, R.id.btnRetry);
        TextView btnCancel = ContextUtils.findChildView(R.id.btnCancel, view);
        if (btnCancel == null) throw missing(view, R.id.btnCancel);
        return new DialogNoInternetBinding((ConstraintLayout) view, btnRetry, btnCancel);
    }

    /**
     * Builds the exception that bind throws; getResourceName turns the numeric id into its
     * package:type/name form for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
