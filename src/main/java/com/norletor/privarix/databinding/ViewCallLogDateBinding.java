/*
 * Binds view_call_log_date, whose root is itself the single TextView, so bind only checks and
 * casts the given view.
 */
package com.norletor.privarix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** view_call_log_date: a single text view, with no child ids. */
public final class ViewCallLogDateBinding implements ViewBinding {
    @NonNull public final TextView rootView;

    private ViewCallLogDateBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCallLogDateBinding bind(@NonNull View view) {
        // @NonNull is not enforced at runtime, so a null view is rejected here. A view that is not
        // a TextView throws ClassCastException in the cast below.
        if (view == null) throw new NullPointerException("rootView");
        return new ViewCallLogDateBinding((TextView) view);
    }
}
