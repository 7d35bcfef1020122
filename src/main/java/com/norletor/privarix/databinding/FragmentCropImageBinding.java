/*
 * Holds the crop screen's views: a back button, the library's CropImageView, a crop button and an
 * ad banner. inflate builds fragment_crop_image and passes it to bind. bind checks each id in that
 * order and throws a NullPointerException naming the first missing one, so every field of a
 * returned binding is set.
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
import com.android.haki.ads.base.HakiAdView;
import com.canhub.cropper.CropImageView;
import com.norletor.privarix.R;

/** Image crop screen (layout fragment_crop_image): back button, crop view, crop button, banner. */
public final class FragmentCropImageBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView backButton;
    @NonNull public final CropImageView cropImageView;
    @NonNull public final TextView cropButton;
    @NonNull public final HakiAdView adView;

    private FragmentCropImageBinding(@NonNull ConstraintLayout root, @NonNull TextView backButton, @NonNull CropImageView cropImageView,
            @NonNull TextView cropButton, @NonNull HakiAdView adView) {
        this.root = root;
        this.backButton = backButton;
        this.cropImageView = cropImageView;
        this.cropButton = cropButton;
        this.adView = adView;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Inflates without attaching so the parent only lends layout params, then adds the view when
     * attachToParent is true; a true flag with a null parent calls addView on null.
     */
    public static @NonNull FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_crop_image, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Checks backButton, cropImageView, cropButton and adView in that order. A layout that lacks
     * only the banner still fails here, naming adView, since all four views are required.
     */
    public static @NonNull FragmentCropImageBinding bind(@NonNull View view) {
        TextView backButton = ContextUtils.findChildView(R.id.backButton, view);
        if (backButton == null) throw missing(view, R.id.backButton);
        CropImageView cropImageView = ContextUtils.findChildView(R.id.cropImageView, view);
        if (cropImageView == null) throw missing(view, R.id.cropImageView);
        TextView cropButton = ContextUtils.findChildView(R.id.cropButton, view);
        if (cropButton == null) throw missing(view, R.id.cropButton);
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        return new FragmentCropImageBinding((ConstraintLayout) view, backButton, cropImageView, cropButton, adView);
    }

    /**
     * Shared by every check in bind, so each failure message has the same form, with the id's
     * resource name appended.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
