/*
 * Binds the theme_item_preview layout by its FrameLayout root alone; nothing inside it is looked
 * up or checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.norletor.privarix.R;

/** Preview pager item (layout theme_item_preview). */
public final class ThemeItemPreviewBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    private ThemeItemPreviewBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override public @NonNull FrameLayout getRoot() { return root; }

    /**
     * With no parent, the root is inflated without container layout params and stays detached.
     */
    public static @NonNull ThemeItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ThemeItemPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.theme_item_preview, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Performs only the cast, so any FrameLayout root binds whatever its children are, and a root
     * of another type throws ClassCastException.
     */
    public static @NonNull ThemeItemPreviewBinding bind(@NonNull View view) {
        return new ThemeItemPreviewBinding((FrameLayout) view);
    }
}
