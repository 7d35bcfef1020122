/*
 * Wraps the search tag title layout, whose root is a single TextView. inflate builds the view and
 * bind casts it, so the binding holds that TextView as both its root and its text view.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.norletor.privarix.R;

public final class ViewSearchTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    /** The root TextView, under the name the rows read. */
    @NonNull
    public final TextView textView;

    public ViewSearchTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        // Both fields hold the same view, so text set through textView shows on the root.
        this.textView = rootView;
    }

    public static @NonNull ViewSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the inflated TextView instead of the parent, which bind
        // needs to cast.
        View view = inflater.inflate(R.layout.view_type_search_tag_title, parent, false);
        // When attachToParent is true, parent must be non-null or this throws.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }


    @NonNull
    @SuppressWarnings("UnnecessaryLocalVariable")
    public static ViewSearchTitleBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a TextView.
        TextView rootView = (TextView) view;
        return new ViewSearchTitleBinding(rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
