/*
 * Binds the fragment_theme layout to typed fields for its emptyView text and its themeList Epoxy
 * list. Both inflate overloads end in bind, which looks up emptyView first and themeList second by
 * id. It throws a NullPointerException with the resource name of the first one absent and casts
 * the root to ConstraintLayout last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.norletor.privarix.R;

/** One category page of themes (layout fragment_theme). */
public final class FragmentThemeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView emptyView;
    @NonNull public final EpoxyRecyclerView themeList;

    private FragmentThemeBinding(@NonNull ConstraintLayout root, @NonNull TextView emptyView, @NonNull EpoxyRecyclerView themeList) {
        this.root = root;
        this.emptyView = emptyView;
        this.themeList = themeList;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    public static @NonNull FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
     * needs to cast; with attachToParent true the parent must be non-null.
     */
    public static @NonNull FragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_theme, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * A root of another type throws ClassCastException, but only after both lookups have passed.
     */
    public static @NonNull FragmentThemeBinding bind(@NonNull View view) {
        TextView emptyView = ContextUtils.findChildView(R.id.emptyView, view);
        if (emptyView == null) throw missing(view, R.id.emptyView);
        EpoxyRecyclerView themeList = ContextUtils.findChildView(R.id.themeList, view);
        if (themeList == null) throw missing(view, R.id.themeList);
        return new FragmentThemeBinding((ConstraintLayout) view, emptyView, themeList);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
