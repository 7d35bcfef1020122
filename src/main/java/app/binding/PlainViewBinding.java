package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlainViewBinding implements ViewBinding {
    @NonNull public final View root;

    public PlainViewBinding(@NonNull View root) {
        this.root = root;
    }

    @Override public @NonNull View getRoot() { return root; }

    /**
     * Accepts any view type, so a null root is the only failure.
     */
    public static @NonNull PlainViewBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        return new PlainViewBinding(rootView);
    }
}
