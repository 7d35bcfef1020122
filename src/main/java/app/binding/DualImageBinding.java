/*
 * Wraps a layout whose root is a single ImageView and exposes that same view through both fields
 * and as the binding root. bind casts the given view, so a root of any other type fails with
 * ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualImageBinding implements ViewBinding {
    @NonNull public final ImageView primary;
    @NonNull public final ImageView secondary;

    public DualImageBinding(@NonNull ImageView primary, @NonNull ImageView secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Returns primary, which after bind is the same object as secondary.
     */
    @Override public @NonNull View getRoot() { return primary; }

    public static @NonNull DualImageBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // The root view is the image itself, so both fields refer to it
        ImageView imageView = (ImageView) rootView;
        return new DualImageBinding(imageView, imageView);
    }
}
