/*
 * Wraps the inflated view_divider layout's root view, of any type, with no child lookups. inflate
 * inflates it detached, adds it to the parent when asked, then passes it to bind.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.norletor.privarix.R;

public final class ViewDividerBinding implements ViewBinding {
    @NonNull public final View root;

    public ViewDividerBinding(@NonNull View root) {
        this.root = root;
    }

    @Override public @NonNull View getRoot() { return root; }
    public static @NonNull ViewDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_divider, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }


    /**
     * Accepts any view type, so a null root is the only failure.
     */
    public static @NonNull ViewDividerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null passed from Java code reaches this check.
        if (rootView == null) throw new NullPointerException("rootView");
        return new ViewDividerBinding(rootView);
    }
}
