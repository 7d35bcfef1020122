/*
 * Binds the fragment_home layout: a search container, a TabLayout and a ViewPager2, all required
 * children of a ConstraintLayout root. inflate creates the tree without attaching it and adds it
 * to the parent only when asked. bind resolves the three children before building the immutable
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.startup.ContextUtils;
import com.google.android.material.tabs.TabLayout;
import com.norletor.privarix.R;

/** Home pager: search box, category tabs and their pages (layout fragment_home). */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final FrameLayout flSearch;
    @NonNull public final TabLayout tabLayout;
    /**
     * Linking tabLayout to viewPager is left to the caller; this class only holds the references.
     */
    @NonNull public final ViewPager2 viewPager;

    private FragmentHomeBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flSearch, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.flSearch = flSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    public static @NonNull FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches here; parent.addView follows only when attachToParent is true,
     * which then requires a non-null parent.
     */
    public static @NonNull FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Lookup order is flSearch, tabLayout, viewPager, so the first absent one decides the reported
     * id; the root cast to ConstraintLayout comes last.
     */
    public static @NonNull FragmentHomeBinding bind(@NonNull View view) {
        FrameLayout flSearch = ContextUtils.findChildView(R.id.flSearch, view);
        if (flSearch == null) throw missing(view, R.id.flSearch);
        TabLayout tabLayout = ContextUtils.findChildView(R.id.tabLayout, view);
        if (tabLayout == null) throw missing(view, R.id.tabLayout);
        ViewPager2 viewPager = ContextUtils.findChildView(R.id.viewPager, view);
        if (viewPager == null) throw missing(view, R.id.viewPager);
        return new FragmentHomeBinding((ConstraintLayout) view, flSearch, tabLayout, viewPager);
    }

    /**
     * Creates the NullPointerException with the id's resource name; an id unknown to the view's
     * resources would make getResourceName throw its own exception instead.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
