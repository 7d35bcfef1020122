/*
 * Wraps the update screen's splash layout, whose only bound view is its root. inflate inflates
 * detached, optionally adds the view to parent, and bind casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletor.privarix.R;

/** The update screen's splash (fragment_app_update_splash): the app's logo. */
public final class FragmentAppUpdateSplashBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    private FragmentAppUpdateSplashBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override public @NonNull FrameLayout getRoot() { return root; }

    public static @NonNull FragmentAppUpdateSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_app_update_splash, parent, false);
        // A null parent with attachToParent true throws here, because the view is added only on
        // request.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull FragmentAppUpdateSplashBinding bind(@NonNull View view) {
        // There are no child lookups, so bind never throws a missing-view error; only a root that
        // is not a FrameLayout fails, with ClassCastException.
        return new FragmentAppUpdateSplashBinding((FrameLayout) view);
    }
}
