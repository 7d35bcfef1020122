/*
 * Binds the fragment_my_theme layout: a ConstraintLayout root with an Epoxy theme list and an ad
 * banner. inflate creates the tree unattached and adds it to a parent only on request. bind
 * requires both children before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;

/** My Theme screen (layout fragment_my_theme). */
public final class FragmentMyThemeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final EpoxyRecyclerView rvThemes;
    @NonNull public final HakiAdView adView;

    private FragmentMyThemeBinding(@NonNull ConstraintLayout root, @NonNull EpoxyRecyclerView rvThemes, @NonNull HakiAdView adView) {
        this.root = root;
        this.rvThemes = rvThemes;
        this.adView = adView;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Parentless inflate: nothing is attached, and the root's layout_ attributes are ignored.
     */
    public static @NonNull FragmentMyThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentMyThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_my_theme, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * rvThemes is looked up before adView, so when both are absent the exception names rvThemes;
     * the root cast to ConstraintLayout throws ClassCastException for any other root type.
     */
    public static @NonNull FragmentMyThemeBinding bind(@NonNull View view) {
        EpoxyRecyclerView rvThemes = ContextUtils.findChildView(R.id.rvThemes, view);
        if (rvThemes == null) throw missing(view, R.id.rvThemes);
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        return new FragmentMyThemeBinding((ConstraintLayout) view, rvThemes, adView);
    }

    /**
     * Formats the message from the id's resource name, for example ending in id/adView.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
