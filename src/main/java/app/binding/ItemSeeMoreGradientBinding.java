/*
 * Inflates or binds a LinearLayout-rooted layout, checking that a required TextView child exists
 * before wrapping the root. inflate always inflates unattached, adds the view to the parent only
 * when asked, and then hands it to bind, which is the one place the presence check happens.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;
import com.norletor.privarix.R;

public final class ItemSeeMoreGradientBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    public ItemSeeMoreGradientBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override public @NonNull View getRoot() { return root; }
    public static @NonNull ItemSeeMoreGradientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards means the returned view is the
        // inflated root rather than the parent, so bind receives the layout's own root to cast.
        View view = inflater.inflate(R.layout.item_see_more_gradient, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }


    public static @NonNull ItemSeeMoreGradientBinding bind(@NonNull View view) {
        // The text view is required by the layout but not kept by the binding
        TextView text = (TextView) ContextUtils.findChild(2131362730, view);
        if (text != null) return new ItemSeeMoreGradientBinding((LinearLayout) view);
        throw missing(view, 2131362730);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
