/*
 * Binds the fragment_image_picker layout: a back icon, an Epoxy image grid, a progress bar, a
 * constraint Group for the empty state, and the ad banner in flAds. inflate creates the tree
 * without attaching it and optionally adds it to the parent. bind then checks every child before
 * the private constructor stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;

/** Image picker (layout fragment_image_picker): back icon, image grid, progress, empty group, banner. */
public final class FragmentImagePickerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView ivBack;
    @NonNull public final EpoxyRecyclerView recyclerView;
    @NonNull public final ProgressBar progressBar;
    /**
     * groupNoImage is a ConstraintLayout Group, so setting its visibility changes all the views it
     * references at once rather than a single view.
     */
    @NonNull public final Group groupNoImage;
    /**
     * The banner is named flAds here, whereas the contact, search, My Theme and preview bindings
     * call it adView.
     */
    @NonNull public final HakiAdView flAds;

    private FragmentImagePickerBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack, @NonNull EpoxyRecyclerView recyclerView,
            @NonNull ProgressBar progressBar, @NonNull Group groupNoImage, @NonNull HakiAdView flAds) {
        this.root = root;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.groupNoImage = groupNoImage;
        this.flAds = flAds;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Only this three-argument inflate is offered; attachToParent true with a null parent fails at
     * addView.
     */
    public static @NonNull FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_image_picker, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The lookup order ivBack, recyclerView, progressBar, groupNoImage, flAds decides which absent
     * id is reported first.
     */
    public static @NonNull FragmentImagePickerBinding bind(@NonNull View view) {
        ImageView ivBack = ContextUtils.findChildView(R.id.ivBack, view);
        if (ivBack == null) throw missing(view, R.id.ivBack);
        EpoxyRecyclerView recyclerView = ContextUtils.findChildView(R.id.recyclerView, view);
        if (recyclerView == null) throw missing(view, R.id.recyclerView);
        ProgressBar progressBar = ContextUtils.findChildView(R.id.progressBar, view);
        if (progressBar == null) throw missing(view, R.id.progressBar);
        Group groupNoImage = ContextUtils.findChildView(R.id.groupNoImage, view);
        if (groupNoImage == null) throw missing(view, R.id.groupNoImage);
        HakiAdView flAds = ContextUtils.findChildView(R.id.flAds, view);
        if (flAds == null) throw missing(view, R.id.flAds);
        // The root cast demands a ConstraintLayout; a different root type throws
        // ClassCastException.
        return new FragmentImagePickerBinding((ConstraintLayout) view, ivBack, recyclerView, progressBar, groupNoImage, flAds);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
