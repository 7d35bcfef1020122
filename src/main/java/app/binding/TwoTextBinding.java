/*
 * Binds a ConstraintLayout root holding two required TextView children, which bind finds by id and
 * the binding exposes as fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

public final class TwoTextBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView firstText;
    @NonNull public final TextView secondText;

    public TwoTextBinding(@NonNull ConstraintLayout root, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override public @NonNull View getRoot() { return root; }

    /**
     * The first text view is checked before the second, so if both are absent the message names
     * the first id. The success return sits inside the second check, so the final throw runs only
     * when the second lookup returned null.
     */
    public static @NonNull TwoTextBinding bind(@NonNull View view) {
        TextView firstText = (TextView) ContextUtils.findChild(2131362713, view);
        if (firstText == null) throw missing(view, 2131362713);
        TextView secondText = (TextView) ContextUtils.findChild(2131362720, view);
        if (secondText != null) return new TwoTextBinding((ConstraintLayout) view, firstText, secondText);
        throw missing(view, 2131362720);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
