/*
 * Holds direct references to the views of the fragment_preview layout, so the preview screen can
 * reach them without repeated lookups. inflate builds the layout from the resource and hands the
 * root to bind. bind looks up each required child by id, fails fast on the first one that is
 * absent, and passes them all, with the root cast to ConstraintLayout, to the private constructor.
 * The fields are final and set once, so a binding stays tied to the one view tree it was built
 * from, and a fresh tree needs a new inflate or bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.startup.ContextUtils;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.privarix.R;

/** Theme preview screen (layout fragment_preview). */
public final class BrasaTraBinding implements ViewBinding {
    /**
     * The inflated layout's top view, stored as ConstraintLayout because bind casts the view it is
     * given to that type; getRoot returns it.
     */
    @NonNull public final ConstraintLayout root;
    /**
     * Banner container from the ads library; like every other child field, it is only filled after
     * the lookup by R.id.adView returned non-null.
     */
    @NonNull public final HakiAdView adView;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final ConstraintLayout clContent;
    @NonNull public final LinearLayout llTool;
    @NonNull public final LinearLayout llToolMore;
    @NonNull public final LinearLayout llApply;
    @NonNull public final TextView tvTitle;
    @NonNull public final ImageView btnFavorite;
    @NonNull public final ImageView btnPlay;
    @NonNull public final ImageView btnBackground;
    @NonNull public final ImageView btnAvatar;
    @NonNull public final ImageView btnButton;
    @NonNull public final ImageView btnRingtone;
    @NonNull public final ImageView btnContact;
    @NonNull public final ImageView btnClose;
    @NonNull public final ImageView btnMore;
    @NonNull public final ImageView btnSave;
    /**
     * The theme strip is typed as Epoxy's Carousel, while rvButtons is a plain EpoxyRecyclerView;
     * the layout must declare matching classes for these ids.
     */
    @NonNull public final Carousel rvThemes;
    @NonNull public final EpoxyRecyclerView rvButtons;
    @NonNull public final CardView cvSwipeUp;
    @NonNull public final ConstraintLayout avatarContainer;
    @NonNull public final ShapeableImageView ivAvatar;
    /**
     * ivAccept and ivReject are typed as LottieAnimationView, not ImageView, so callers get the
     * Lottie playback API on them directly.
     */
    @NonNull public final LottieAnimationView ivAccept;
    @NonNull public final LottieAnimationView ivReject;
    @NonNull public final ImageView icArrowMore;
    @NonNull public final ImageView icArrowLess;
    @NonNull public final ImageView ivLoadingVideo;
    @NonNull public final ImageView playPauseIcon;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null; the parameters map one-to-one onto the fields in declaration order.
     */
    private BrasaTraBinding(@NonNull ConstraintLayout root, @NonNull HakiAdView adView, @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout clContent, @NonNull LinearLayout llTool, @NonNull LinearLayout llToolMore, @NonNull LinearLayout llApply, @NonNull TextView tvTitle, @NonNull ImageView btnFavorite, @NonNull ImageView btnPlay, @NonNull ImageView btnBackground, @NonNull ImageView btnAvatar, @NonNull ImageView btnButton, @NonNull ImageView btnRingtone, @NonNull ImageView btnContact, @NonNull ImageView btnClose, @NonNull ImageView btnMore, @NonNull ImageView btnSave, @NonNull Carousel rvThemes, @NonNull EpoxyRecyclerView rvButtons, @NonNull CardView cvSwipeUp, @NonNull ConstraintLayout avatarContainer, @NonNull ShapeableImageView ivAvatar, @NonNull LottieAnimationView ivAccept, @NonNull LottieAnimationView ivReject, @NonNull ImageView icArrowMore, @NonNull ImageView icArrowLess, @NonNull ImageView ivLoadingVideo, @NonNull ImageView playPauseIcon) {
        this.root = root;
        this.adView = adView;
        this.viewPager = viewPager;
        this.clContent = clContent;
        this.llTool = llTool;
        this.llToolMore = llToolMore;
        this.llApply = llApply;
        this.tvTitle = tvTitle;
        this.btnFavorite = btnFavorite;
        this.btnPlay = btnPlay;
        this.btnBackground = btnBackground;
        this.btnAvatar = btnAvatar;
        this.btnButton = btnButton;
        this.btnRingtone = btnRingtone;
        this.btnContact = btnContact;
        this.btnClose = btnClose;
        this.btnMore = btnMore;
        this.btnSave = btnSave;
        this.rvThemes = rvThemes;
        this.rvButtons = rvButtons;
        this.cvSwipeUp = cvSwipeUp;
        this.avatarContainer = avatarContainer;
        this.ivAvatar = ivAvatar;
        this.ivAccept = ivAccept;
        this.ivReject = ivReject;
        this.icArrowMore = icArrowMore;
        this.icArrowLess = icArrowLess;
        this.ivLoadingVideo = ivLoadingVideo;
        this.playPauseIcon = playPauseIcon;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, the same view object that bind received.
     */
    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Convenience form with no parent: nothing is attached, and with no parent to build layout
     * params from, the root's layout_ attributes in the XML are ignored.
     */
    public static @NonNull BrasaTraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull BrasaTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so it
        // returns the layout's own root rather than the parent. A non-null parent still supplies
        // the layout params for that root, and attaching is then done by hand below.
        View view = inflater.inflate(R.layout.fragment_preview, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly; attaching happens before bind, so an absent child still throws after the
        // view has already been added.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Works on any view whose tree is this layout, including one inflated elsewhere. It looks up
     * children in field order and stops at the first absent one, so if both adView and viewPager
     * are absent only adView is reported.
     */
    public static @NonNull BrasaTraBinding bind(@NonNull View view) {
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        ViewPager2 viewPager = ContextUtils.findChildView(R.id.viewPager, view);
        if (viewPager == null) throw missing(view, R.id.viewPager);
        ConstraintLayout clContent = ContextUtils.findChildView(R.id.clContent, view);
        if (clContent == null) throw missing(view, R.id.clContent);
        LinearLayout llTool = ContextUtils.findChildView(R.id.llTool, view);
        if (llTool == null) throw missing(view, R.id.llTool);
        LinearLayout llToolMore = ContextUtils.findChildView(R.id.llToolMore, view);
        if (llToolMore == null) throw missing(view, R.id.llToolMore);
        LinearLayout llApply = ContextUtils.findChildView(R.id.llApply, view);
        if (llApply == null) throw missing(view, R.id.llApply);
        TextView tvTitle = ContextUtils.findChildView(R.id.tvTitle, view);
        if (tvTitle == null) throw missing(view, R.id.tvTitle);
        ImageView btnFavorite = ContextUtils.findChildView(R.id.btnFavorite, view);
        if (btnFavorite == null) throw missing(view, R.id.btnFavorite);
        ImageView btnPlay = ContextUtils.findChildView(R.id.btnPlay, view);
        if (btnPlay == null) throw missing(view, R.id.btnPlay);
        ImageView btnBackground = ContextUtils.findChildView(R.id.btnBackground, view);
        if (btnBackground == null) throw missing(view, R.id.btnBackground);
        ImageView btnAvatar = ContextUtils.findChildView(R.id.btnAvatar, view);
        if (btnAvatar == null) throw missing(view, R.id.btnAvatar);
        ImageView btnButton = ContextUtils.findChildView(R.id.btnButton, view);
        if (btnButton == null) throw missing(view, R.id.btnButton);
        ImageView btnRingtone = ContextUtils.findChildView(R.id.btnRingtone, view);
        if (btnRingtone == null) throw missing(view, R.id.btnRingtone);
        ImageView btnContact = ContextUtils.findChildView(R.id.btnContact, view);
        if (btnContact == null) throw missing(view, R.id.btnContact);
        ImageView btnClose = ContextUtils.findChildView(R.id.btnClose, view);
        if (btnClose == null) throw missing(view, R.id.btnClose);
        ImageView btnMore = ContextUtils.findChildView(R.id.btnMore, view);
        if (btnMore == null) throw missing(view, R.id.btnMore);
        ImageView btnSave = ContextUtils.findChildView(R.id.btnSave, view);
        if (btnSave == null) throw missing(view, R.id.btnSave);
        Carousel rvThemes = ContextUtils.findChildView(R.id.rvThemes, view);
        if (rvThemes == null) throw missing(view, R.id.rvThemes);
        EpoxyRecyclerView rvButtons = ContextUtils.findChildView(R.id.rvButtons, view);
        if (rvButtons == null) throw missing(view, R.id.rvButtons);
        CardView cvSwipeUp = ContextUtils.findChildView(R.id.cvSwipeUp, view);
        if (cvSwipeUp == null) throw missing(view, R.id.cvSwipeUp);
        ConstraintLayout avatarContainer = ContextUtils.findChildView(R.id.avatarContainer, view);
        if (avatarContainer == null) throw missing(view, R.id.avatarContainer);
        ShapeableImageView ivAvatar = ContextUtils.findChildView(R.id.ivAvatar, view);
        if (ivAvatar == null) throw missing(view, R.id.ivAvatar);
        LottieAnimationView ivAccept = ContextUtils.findChildView(R.id.ivAccept, view);
        if (ivAccept == null) throw missing(view, R.id.ivAccept);
        LottieAnimationView ivReject = ContextUtils.findChildView(R.id.ivReject, view);
        if (ivReject == null) throw missing(view, R.id.ivReject);
        ImageView icArrowMore = ContextUtils.findChildView(R.id.icArrowMore, view);
        if (icArrowMore == null) throw missing(view, R.id.icArrowMore);
        ImageView icArrowLess = ContextUtils.findChildView(R.id.icArrowLess, view);
        if (icArrowLess == null) throw missing(view, R.id.icArrowLess);
        ImageView ivLoadingVideo = ContextUtils.findChildView(R.id.ivLoadingVideo, view);
        if (ivLoadingVideo == null) throw missing(view, R.id.ivLoadingVideo);
        ImageView playPauseIcon = ContextUtils.findChildView(R.id.playPauseIcon, view);
        if (playPauseIcon == null) throw missing(view, R.id.playPauseIcon);
        // The explicit cast needs the given view itself to be a ConstraintLayout; any other root
        // type throws ClassCastException here, after all child lookups have passed.
        return new BrasaTraBinding((ConstraintLayout) view, adView, viewPager, clContent, llTool, llToolMore, llApply, tvTitle, btnFavorite, btnPlay, btnBackground, btnAvatar, btnButton, btnRingtone, btnContact, btnClose, btnMore, btnSave, rvThemes, rvButtons, cvSwipeUp, avatarContainer, ivAvatar, ivAccept, ivReject, icArrowMore, icArrowLess, ivLoadingVideo, playPauseIcon);
    }

    /**
     * Builds the exception rather than throwing it, so callers can write throw missing(...).
     * getResourceName turns the int id into a readable name of the form package:id/entry, so an
     * absent adView yields "Missing required view with ID: " followed by the app's package and
     * id/adView.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
