/*
 * Binds the update page's layout to typed fields. inflate always inflates detached and adds the
 * view to parent itself only when attachToParent is set. It then calls bind, which looks up the
 * icon, version text and button under the root and refuses to build the binding if any of them is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.norletor.privarix.R;

/** The update page (fragment_app_update_main): app icon, version name and the update button. */
public final class FragmentAppUpdateMainBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView imgAppIcon;
    @NonNull public final TextView tvAppVersionName;
    @NonNull public final Button btnUpdateNow;

    private FragmentAppUpdateMainBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgAppIcon, @NonNull TextView tvAppVersionName, @NonNull Button btnUpdateNow) {
        this.root = root;
        this.imgAppIcon = imgAppIcon;
        this.tvAppVersionName = tvAppVersionName;
        this.btnUpdateNow = btnUpdateNow;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    public static @NonNull FragmentAppUpdateMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards means view is the layout's own root
        // rather than the parent, which bind relies on.
        View view = inflater.inflate(R.layout.fragment_app_update_main, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull FragmentAppUpdateMainBinding bind(@NonNull View view) {
        ImageView imgAppIcon = ContextUtils.findChildView(R.id.imgAppIcon, view);
        TextView tvAppVersionName = ContextUtils.findChildView(R.id.tvAppVersionName, view);
        Button btnUpdateNow = ContextUtils.findChildView(R.id.btnUpdateNow, view);
        // A single combined check means the message names the layout but not which view was
        // missing.
        if (imgAppIcon == null || tvAppVersionName == null || btnUpdateNow == null) {
            throw new NullPointerException("Missing required view in fragment_app_update_main");
        }
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new FragmentAppUpdateMainBinding((ConstraintLayout) view, imgAppIcon, tvAppVersionName, btnUpdateNow);
    }
}
