/*
 * Binds the fragment_theme_see_all layout: a back text, a nested layout under the categoryPager id
 * and a banner ad view. bind fetches the back text first, then the categoryPager view. It wraps
 * that view in FragmentHomeBinding, so the included layout's views are reached through that
 * binding. The ad view is fetched last.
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
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;

/** Background picker: category pager under a back button (layout fragment_theme_see_all). */
public final class FragmentThemeSeeAllBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView btnBack;
    @NonNull public final FragmentHomeBinding categoryPager;
    @NonNull public final HakiAdView adView;

    private FragmentThemeSeeAllBinding(@NonNull ConstraintLayout root, @NonNull TextView btnBack, @NonNull FragmentHomeBinding categoryPager, @NonNull HakiAdView adView) {
        this.root = root;
        this.btnBack = btnBack;
        this.categoryPager = categoryPager;
        this.adView = adView;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    public static @NonNull FragmentThemeSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to the parent by hand after inflating unattached, so the returned value is
     * the layout root; a null parent with attachToParent true fails on addView.
     */
    public static @NonNull FragmentThemeSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_theme_see_all, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull FragmentThemeSeeAllBinding bind(@NonNull View view) {
        TextView btnBack = ContextUtils.findChildView(R.id.btnBack, view);
        if (btnBack == null) throw missing(view, R.id.btnBack);
        // Only a plain View is needed here because the child is passed on to
        // FragmentHomeBinding.bind instead of being stored.
        View categoryPagerView = ContextUtils.findChild(R.id.categoryPager, view);
        if (categoryPagerView == null) throw missing(view, R.id.categoryPager);
        // Runs before the ad view is checked, so any failure from the nested binding is raised
        // ahead of a missing adView.
        FragmentHomeBinding categoryPager = FragmentHomeBinding.bind(categoryPagerView);
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        return new FragmentThemeSeeAllBinding((ConstraintLayout) view, btnBack, categoryPager, adView);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
