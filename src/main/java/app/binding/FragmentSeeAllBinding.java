/*
 * Holds typed references to the views of the fragment_see_all layout: a back text, a title, an
 * Epoxy list and a banner ad view. Both inflate overloads end in bind. bind fetches each required
 * child by id and throws a NullPointerException naming the first id it cannot find. It casts the
 * root to ConstraintLayout only after every lookup has passed.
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
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;

/** Avatar/button see-all grid (layout fragment_see_all). */
public final class FragmentSeeAllBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView btnBack;
    @NonNull public final TextView tvTitle;
    @NonNull public final EpoxyRecyclerView recyclerView;
    @NonNull public final HakiAdView adView;

    private FragmentSeeAllBinding(@NonNull ConstraintLayout root, @NonNull TextView btnBack, @NonNull TextView tvTitle, @NonNull EpoxyRecyclerView recyclerView, @NonNull HakiAdView adView) {
        this.root = root;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
        this.adView = adView;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * With no parent, the inflated root gets no layout params from a container and is left
     * unattached.
     */
    public static @NonNull FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself rather
        // than the parent, which bind needs to cast; attaching is done by hand on the next line. A
        // null parent with attachToParent true throws NullPointerException on addView.
        View view = inflater.inflate(R.layout.fragment_see_all, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Checks run in the order back, title, list, ad view, so a layout lacking both tvTitle and
     * adView reports tvTitle.
     */
    public static @NonNull FragmentSeeAllBinding bind(@NonNull View view) {
        TextView btnBack = ContextUtils.findChildView(R.id.btnBack, view);
        if (btnBack == null) throw missing(view, R.id.btnBack);
        TextView tvTitle = ContextUtils.findChildView(R.id.tvTitle, view);
        if (tvTitle == null) throw missing(view, R.id.tvTitle);
        EpoxyRecyclerView recyclerView = ContextUtils.findChildView(R.id.recyclerView, view);
        if (recyclerView == null) throw missing(view, R.id.recyclerView);
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        return new FragmentSeeAllBinding((ConstraintLayout) view, btnBack, tvTitle, recyclerView, adView);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
