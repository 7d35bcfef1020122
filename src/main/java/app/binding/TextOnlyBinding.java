/*
 * Wraps a layout whose root is a single TextView. bind rejects a null view with
 * NullPointerException and a non-TextView root with ClassCastException, and getRoot returns that
 * same view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull public final TextView root;

    public TextOnlyBinding(@NonNull TextView root) {
        this.root = root;
    }

    @Override public @NonNull View getRoot() { return root; }

    public static @NonNull TextOnlyBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        return new TextOnlyBinding((TextView) rootView);
    }
}
