/*
 * Binds a LinearLayout row to its icon, subtitle and title views. bind checks R.id.icon,
 * R.id.itemSubtitle and R.id.title in that order and keeps all three in fields. It throws a
 * NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public LinearTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View view) {
        // Holds the id of the current lookup, so it names that view if the lookup returns null.
        int id;
        id = R.id.icon;
        ImageView icon = ContextUtils.findChildView(R.id.icon, view);
        if (icon != null) {
            id = R.id.itemSubtitle;
            TextView subtitle = ContextUtils.findChildView(R.id.itemSubtitle, view);
            if (subtitle != null) {
                id = R.id.title;
                TextView title = ContextUtils.findChildView(R.id.title, view);
                if (title != null) {
                    // subtitle and title are both TextViews, so swapping them in this call would
                    // still compile but would bind each field to the other view.
                    return new LinearTextBinding((LinearLayout) view, icon, subtitle, title);
                }
            }
        }
        // Reached only when a lookup returned null, and the message uses the full resource name of
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
