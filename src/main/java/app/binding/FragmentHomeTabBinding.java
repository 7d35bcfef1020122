/*
 * Binds the fragment_home_tab layout: a LinearLayout root holding one Epoxy list. bind requires
 * that list and exposes it under two field names that point to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.norletor.privarix.R;

/** Home tab feed (layout fragment_home_tab). */
public final class FragmentHomeTabBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final EpoxyRecyclerView rvData;
    /** The same list as rvData, under the name the Collection tab reads. */
    @NonNull public final EpoxyRecyclerView recyclerView;

    /**
     * Both rvData and recyclerView are assigned from the single rvData argument, so anything set
     * through one name, such as an adapter or controller, is visible through the other.
     */
    private FragmentHomeTabBinding(@NonNull LinearLayout root, @NonNull EpoxyRecyclerView rvData) {
        this.root = root;
        this.rvData = rvData;
        this.recyclerView = rvData;
    }

    @Override public @NonNull LinearLayout getRoot() { return root; }

    /**
     * Parentless inflate: nothing is attached, and the root's layout_ attributes are ignored for
     * want of a parent.
     */
    public static @NonNull FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_home_tab, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Only rvData is checked; the root must itself be a LinearLayout, or the cast below throws
     * ClassCastException.
     */
    public static @NonNull FragmentHomeTabBinding bind(@NonNull View view) {
        EpoxyRecyclerView rvData = ContextUtils.findChildView(R.id.rvData, view);
        if (rvData == null) throw missing(view, R.id.rvData);
        return new FragmentHomeTabBinding((LinearLayout) view, rvData);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
