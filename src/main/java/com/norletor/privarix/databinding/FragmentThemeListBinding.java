/*
 * Binds the fragment_theme_list layout by inflating it or taking an existing root, then finding
 * the back, close and sort buttons, the theme list and the ad view, and keeping them in final
 * fields. Both inflate overloads end in bind. bind checks every required child before the private
 * constructor runs, so a binding is built only once all five are found.
 */
package com.norletor.privarix.databinding;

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

/** Theme list of one category (layout fragment_theme_list). */
public final class FragmentThemeListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView btnBack;
    @NonNull public final TextView btnClose;
    @NonNull public final TextView btnSort;
    @NonNull public final EpoxyRecyclerView themeList;
    @NonNull public final HakiAdView adView;

    private FragmentThemeListBinding(@NonNull ConstraintLayout root, @NonNull TextView btnBack, @NonNull TextView btnClose, @NonNull TextView btnSort, @NonNull EpoxyRecyclerView themeList, @NonNull HakiAdView adView) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnSort = btnSort;
        this.themeList = themeList;
        this.adView = adView;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Inflates with no parent, so no container layout params are applied and the root stays
     * detached.
     */
    public static @NonNull FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterwards. The parent can
        // still supply layout params, and bind always receives the layout's own root rather than
        // the parent. When attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.fragment_theme_list, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static @NonNull FragmentThemeListBinding bind(@NonNull View view) {
        // Each child is looked up and checked in turn, and the first one that is absent aborts.
        // For example, a layout lacking btnSort fails at that check after btnBack and btnClose
        // were already found.
        TextView btnBack = ContextUtils.findChildView(R.id.btnBack, view);
        if (btnBack == null) throw missing(view, R.id.btnBack);
        TextView btnClose = ContextUtils.findChildView(R.id.btnClose, view);
        if (btnClose == null) throw missing(view, R.id.btnClose);
        TextView btnSort = ContextUtils.findChildView(R.id.btnSort, view);
        if (btnSort == null) throw missing(view, R.id.btnSort);
        EpoxyRecyclerView themeList = ContextUtils.findChildView(R.id.themeList, view);
        if (themeList == null) throw missing(view, R.id.themeList);
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new FragmentThemeListBinding((ConstraintLayout) view, btnBack, btnClose, btnSort, themeList, adView);
    }

    /**
     * Returns rather than throws, so each check reads as throw missing(...). getResourceName turns
     * the int id into a readable name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
