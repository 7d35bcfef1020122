/*
 * Binds the update activity's layout, whose inflated root must itself be the navigation host
 * container. inflate builds the view and passes it to bind, which checks the root's id before
 * wrapping it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.norletor.privarix.R;

/** The update screen (activity_app_update): its root is the navigation host. */
public final class ActivityAppUpdateBinding implements ViewBinding {
    @NonNull public final FragmentContainerView root;
    /**
     * Holds the same view as root, so the host can be reached under either name.
     */
    @NonNull public final FragmentContainerView navHostFragmentHomeFragment;

    private ActivityAppUpdateBinding(@NonNull FragmentContainerView root) {
        this.root = root;
        this.navHostFragmentHomeFragment = root;
    }

    @Override public @NonNull FragmentContainerView getRoot() { return root; }

    public static @NonNull ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_app_update, null, false));
    }

    public static @NonNull ActivityAppUpdateBinding bind(@NonNull View view) {
        // A different id throws NullPointerException naming the expected id, so the cast below
        // only ever runs on the host view.
        if (view.getId() != R.id.nav_host_fragment_homeFragment) {
            throw new NullPointerException("Missing required view with ID: nav_host_fragment_homeFragment");
        }
        return new ActivityAppUpdateBinding((FragmentContainerView) view);
    }
}
