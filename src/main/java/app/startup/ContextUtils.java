package app.startup;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookups for the hand-written view bindings. */
public final class ContextUtils {
    private ContextUtils() {}

    public static <T extends View> T findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChild(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
