/*
 * Binds the main screen layout: bind looks up eight children of the ConstraintLayout root by id in
 * a fixed order, throws as soon as one is absent, and hands seven of them plus the root to the
 * constructor. The first image looked up is only checked for presence, and the field named
 * imageView receives the second image. The thrown exception comes from missing, which turns the id
 * into its resource name through the view's Resources.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainScreenBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final HakiAdView adView;
    @NonNull public final BottomNavigationView navigationBar;
    @NonNull public final AppCompatImageView iconOne;
    @NonNull public final ImageView imageView;
    @NonNull public final AppCompatImageView iconTwo;
    @NonNull public final FragmentContainerView fragmentContainer;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final TextView titleText;

    public MainScreenBinding(@NonNull ConstraintLayout root, @NonNull HakiAdView adView, @NonNull BottomNavigationView navigationBar, @NonNull AppCompatImageView iconOne, @NonNull ImageView imageView, @NonNull AppCompatImageView iconTwo, @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText) {
        this.root = root;
        this.adView = adView;
        this.navigationBar = navigationBar;
        this.iconOne = iconOne;
        this.imageView = imageView;
        this.iconTwo = iconTwo;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override public @NonNull View getRoot() { return root; }

    /**
     * Checks run in source order, so only the first absent child is reported; for example, if both
     * the navigation bar and the fragment container are missing, the exception names the
     * navigation bar's id.
     */
    public static @NonNull MainScreenBinding bind(@NonNull View view) {
        HakiAdView adView = (HakiAdView) ContextUtils.findChild(2131361888, view);
        if (adView == null) throw missing(view, 2131361888);
        // Required by the layout but not kept by the binding
        ImageView imageOne = (ImageView) ContextUtils.findChild(2131361900, view);
        if (imageOne == null) throw missing(view, 2131361900);
        BottomNavigationView navigationBar = (BottomNavigationView) ContextUtils.findChild(2131361954, view);
        if (navigationBar == null) throw missing(view, 2131361954);
        AppCompatImageView iconOne = (AppCompatImageView) ContextUtils.findChild(2131362271, view);
        if (iconOne == null) throw missing(view, 2131362271);
        ImageView imageTwo = (ImageView) ContextUtils.findChild(2131362273, view);
        if (imageTwo == null) throw missing(view, 2131362273);
        AppCompatImageView iconTwo = (AppCompatImageView) ContextUtils.findChild(2131362283, view);
        if (iconTwo == null) throw missing(view, 2131362283);
        // The cast happens after six lookups have passed, so a root of another type fails with
        // ClassCastException only once those children were found.
        ConstraintLayout root = (ConstraintLayout) view;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ContextUtils.findChild(2131362337, view);
        if (fragmentContainer == null) throw missing(view, 2131362337);
        ConstraintLayout contentLayout = (ConstraintLayout) ContextUtils.findChild(2131362656, view);
        if (contentLayout == null) throw missing(view, 2131362656);
        TextView titleText = (TextView) ContextUtils.findChild(2131362714, view);
        if (titleText == null) throw missing(view, 2131362714);
        // imageTwo fills the imageView parameter; several arguments share a type, so a swapped
        // argument would still compile, and the order must match the constructor's parameter list.
        return new MainScreenBinding(root, adView, navigationBar, iconOne, imageTwo, iconTwo, fragmentContainer, contentLayout, titleText);
    }

    /**
     * Returns rather than throws the exception so callers can write throw missing(...);
     * getResourceName throws Resources.NotFoundException if the id is not a known resource.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
