/*
 * Binds dialog_set_default's two TextViews to typed fields. The class offers only bind, so callers
 * inflate the layout themselves and pass its root, which must be a ConstraintLayout.
 */
package com.norletor.privarix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.norletor.privarix.R;

/** Views of dialog_set_default: first sets the app as default dialer, second dismisses. */
public final class DialogSetDefaultBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView first;
    @NonNull public final TextView second;

    private DialogSetDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView first,
            @NonNull TextView second) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetDefaultBinding bind(@NonNull View view) {
        // id always holds the lookup being tried, so the single throw below names the right view.
        // If first is missing, the message names R.id.first. If first is found but second is
        // missing, it names R.id.second.
        int id = R.id.first;
        TextView first = ContextUtils.findChildView(id, view);
        if (first != null) {
            id = R.id.second;
            TextView second = ContextUtils.findChildView(id, view);
            if (second != null) return new DialogSetDefaultBinding((ConstraintLayout) view, first, second);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
