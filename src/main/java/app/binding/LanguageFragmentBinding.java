/*
 * Binds the fragment_language layout: a FrameLayout back area, a next text, an Epoxy list and one
 * banner ad view. bind fetches these four by id in that order and throws a NullPointerException
 * naming the first missing one. It casts the root to ConstraintLayout only after all four are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;

/**
 * Language screen (layout fragment_language): back, language list, save button and banner. The
 * banner is reached under both names its callers use, flAds and adView.
 */
public final class LanguageFragmentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final FrameLayout flBack;
    @NonNull public final TextView btnNext;
    @NonNull public final EpoxyRecyclerView recyclerView;
    @NonNull public final HakiAdView adView;
    /**
     * Always the same object as adView, set from one lookup in the constructor; bind never looks
     * up an flAds id, so changes made through either field show on both.
     */
    @NonNull public final HakiAdView flAds;

    private LanguageFragmentBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flBack, @NonNull TextView btnNext,
            @NonNull EpoxyRecyclerView recyclerView, @NonNull HakiAdView adView) {
        this.root = root;
        this.flBack = flBack;
        this.btnNext = btnNext;
        this.recyclerView = recyclerView;
        this.adView = adView;
        this.flAds = adView;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Inflates unattached so the returned view is the layout root, then adds it to the parent only
     * when asked; attachToParent true needs a non-null parent.
     */
    public static @NonNull LanguageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_language, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull LanguageFragmentBinding bind(@NonNull View view) {
        FrameLayout flBack = ContextUtils.findChildView(R.id.flBack, view);
        if (flBack == null) throw missing(view, R.id.flBack);
        TextView btnNext = ContextUtils.findChildView(R.id.btnNext, view);
        if (btnNext == null) throw missing(view, R.id.btnNext);
        EpoxyRecyclerView recyclerView = ContextUtils.findChildView(R.id.recyclerView, view);
        if (recyclerView == null) throw missing(view, R.id.recyclerView);
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        return new LanguageFragmentBinding((ConstraintLayout) view, flBack, btnNext, recyclerView, adView);
    }

    /**
     * The message carries the id's resource name as resolved by the view's Resources, in
     * package:id/name form, rather than the raw integer.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
