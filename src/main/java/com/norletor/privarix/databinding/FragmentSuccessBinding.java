/*
 * Holds the success screen's sixteen child views: a close icon, the theme background, the avatar
 * and its container, accept and reject animations, home and more-themes texts, five LinearLayout
 * rows, a theme carousel and an ad banner. inflate builds fragment_success and passes it to bind,
 * which looks up each id in field order. bind throws a NullPointerException naming the first id
 * not found. Only after all are found is the root cast to ConstraintLayout and the binding built,
 * so every field of a returned binding is non-null.
 */
package com.norletor.privarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.airbnb.epoxy.Carousel;
import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.privarix.R;

/** Success screen after applying a theme (layout fragment_success). */
public final class FragmentSuccessBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView ivClose;
    @NonNull public final ImageView ivThemeBackground;
    /**
     * A ConstraintLayout of its own, distinct from root; bind looks up ivAvatar from the root it
     * is given, not from this container.
     */
    @NonNull public final ConstraintLayout avatarContainer;
    @NonNull public final ShapeableImageView ivAvatar;
    /**
     * Despite the iv prefix, ivAccept and ivReject are LottieAnimationView, an ImageView subclass
     * that plays Lottie animations.
     */
    @NonNull public final LottieAnimationView ivAccept;
    @NonNull public final LottieAnimationView ivReject;
    @NonNull public final TextView tvHome;
    @NonNull public final TextView tvMoreThemes;
    /**
     * Five LinearLayout rows start here and run through llMore; each id must be a LinearLayout in
     * the layout.
     */
    @NonNull public final LinearLayout llWhatsapp;
    @NonNull public final LinearLayout llTiktok;
    @NonNull public final LinearLayout llFacebook;
    @NonNull public final LinearLayout llInstagram;
    @NonNull public final LinearLayout llMore;
    /**
     * An Epoxy Carousel, which is a RecyclerView subclass, though its name starts with rv.
     */
    @NonNull public final Carousel rvThemes;
    @NonNull public final HakiAdView adView;

    /**
     * Parameters follow the order of the fields and of bind's lookups. With sixteen views of
     * repeated types, swapping two same-typed arguments, such as llTiktok and llFacebook, compiles
     * but binds the wrong rows.
     */
    private FragmentSuccessBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose, @NonNull ImageView ivThemeBackground, @NonNull ConstraintLayout avatarContainer, @NonNull ShapeableImageView ivAvatar, @NonNull LottieAnimationView ivAccept, @NonNull LottieAnimationView ivReject, @NonNull TextView tvHome, @NonNull TextView tvMoreThemes, @NonNull LinearLayout llWhatsapp, @NonNull LinearLayout llTiktok, @NonNull LinearLayout llFacebook, @NonNull LinearLayout llInstagram, @NonNull LinearLayout llMore, @NonNull Carousel rvThemes, @NonNull HakiAdView adView) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivThemeBackground = ivThemeBackground;
        this.avatarContainer = avatarContainer;
        this.ivAvatar = ivAvatar;
        this.ivAccept = ivAccept;
        this.ivReject = ivReject;
        this.tvHome = tvHome;
        this.tvMoreThemes = tvMoreThemes;
        this.llWhatsapp = llWhatsapp;
        this.llTiktok = llTiktok;
        this.llFacebook = llFacebook;
        this.llInstagram = llInstagram;
        this.llMore = llMore;
        this.rvThemes = rvThemes;
        this.adView = adView;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Inflates with no parent and no attaching, so the root gets no parent layout params.
     */
    public static @NonNull FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent calls addView on null, so pass false when there is
     * no parent.
     */
    public static @NonNull FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_success, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Lookups run in field order from ivClose to adView. A layout missing both llTiktok and adView
     * fails naming llTiktok, the earlier check.
     */
    public static @NonNull FragmentSuccessBinding bind(@NonNull View view) {
        ImageView ivClose = ContextUtils.findChildView(R.id.ivClose, view);
        if (ivClose == null) throw missing(view, R.id.ivClose);
        ImageView ivThemeBackground = ContextUtils.findChildView(R.id.ivThemeBackground, view);
        if (ivThemeBackground == null) throw missing(view, R.id.ivThemeBackground);
        ConstraintLayout avatarContainer = ContextUtils.findChildView(R.id.avatarContainer, view);
        if (avatarContainer == null) throw missing(view, R.id.avatarContainer);
        ShapeableImageView ivAvatar = ContextUtils.findChildView(R.id.ivAvatar, view);
        if (ivAvatar == null) throw missing(view, R.id.ivAvatar);
        LottieAnimationView ivAccept = ContextUtils.findChildView(R.id.ivAccept, view);
        if (ivAccept == null) throw missing(view, R.id.ivAccept);
        LottieAnimationView ivReject = ContextUtils.findChildView(R.id.ivReject, view);
        if (ivReject == null) throw missing(view, R.id.ivReject);
        TextView tvHome = ContextUtils.findChildView(R.id.tvHome, view);
        if (tvHome == null) throw missing(view, R.id.tvHome);
        TextView tvMoreThemes = ContextUtils.findChildView(R.id.tvMoreThemes, view);
        if (tvMoreThemes == null) throw missing(view, R.id.tvMoreThemes);
        LinearLayout llWhatsapp = ContextUtils.findChildView(R.id.llWhatsapp, view);
        if (llWhatsapp == null) throw missing(view, R.id.llWhatsapp);
        LinearLayout llTiktok = ContextUtils.findChildView(R.id.llTiktok, view);
        if (llTiktok == null) throw missing(view, R.id.llTiktok);
        LinearLayout llFacebook = ContextUtils.findChildView(R.id.llFacebook, view);
        if (llFacebook == null) throw missing(view, R.id.llFacebook);
        LinearLayout llInstagram = ContextUtils.findChildView(R.id.llInstagram, view);
        if (llInstagram == null) throw missing(view, R.id.llInstagram);
        LinearLayout llMore = ContextUtils.findChildView(R.id.llMore, view);
        if (llMore == null) throw missing(view, R.id.llMore);
        Carousel rvThemes = ContextUtils.findChildView(R.id.rvThemes, view);
        if (rvThemes == null) throw missing(view, R.id.rvThemes);
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        // The arguments must match the constructor's order exactly, because a swap of two
        // same-typed views goes unnoticed by the compiler.
        return new FragmentSuccessBinding((ConstraintLayout) view, ivClose, ivThemeBackground, avatarContainer, ivAvatar, ivAccept, ivReject, tvHome, tvMoreThemes, llWhatsapp, llTiktok, llFacebook, llInstagram, llMore, rvThemes, adView);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
