/*
 * Binds the ten required child views of fragment_in_call plus its ConstraintLayout root, and also
 * exposes several of them under second names that point to the same objects. bind looks the ids up
 * from one array in a loop, stopping at the first absent one, then casts each slot by position
 * into the private constructor. inflate creates the tree unattached and adds it to the parent only
 * when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.privarix.R;

/**
 * Views of fragment_in_call. The callers name some views twice: tvTimer = duration, rvInCallButton =
 * controlView = callOverlayIndicator (the button row), ivAccept = answerButton, ivReject =
 * hangupButton.
 */
public final class FragmentInCallBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * videoPlayerView, a media3 PlayerView, and previewImageView are separate views, so the layout
     * holds both a player surface and a still image.
     */
    @NonNull public final PlayerView videoPlayerView;
    @NonNull public final ImageView previewImageView;
    @NonNull public final ConstraintLayout avatarContainer;
    @NonNull public final ShapeableImageView ivAvatar;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvPhone;
    @NonNull public final TextView tvTimer;
    @NonNull public final TextView duration;
    @NonNull public final EpoxyRecyclerView rvInCallButton;
    @NonNull public final EpoxyRecyclerView controlView;
    @NonNull public final EpoxyRecyclerView callOverlayIndicator;
    @NonNull public final LottieAnimationView ivAccept;
    @NonNull public final LottieAnimationView ivReject;
    @NonNull public final LottieAnimationView answerButton;
    @NonNull public final LottieAnimationView hangupButton;

    private FragmentInCallBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView videoPlayerView,
            @NonNull ImageView previewImageView, @NonNull ConstraintLayout avatarContainer,
            @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvPhone,
            @NonNull TextView tvTimer, @NonNull EpoxyRecyclerView rvInCallButton,
            @NonNull LottieAnimationView ivAccept, @NonNull LottieAnimationView ivReject) {
        // The second-name fields receive the same argument as their primary field, so each pair or
        // trio is one view object and must not be treated as separate widgets.
        this.rootView = rootView;
        this.videoPlayerView = videoPlayerView;
        this.previewImageView = previewImageView;
        this.avatarContainer = avatarContainer;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvTimer = tvTimer;
        this.duration = tvTimer;
        this.rvInCallButton = rvInCallButton;
        this.controlView = rvInCallButton;
        this.callOverlayIndicator = rvInCallButton;
        this.ivAccept = ivAccept;
        this.ivReject = ivReject;
        this.answerButton = ivAccept;
        this.hangupButton = ivReject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the tree itself; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_in_call, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentInCallBinding bind(@NonNull View view) {
        // The array order must match the positional casts below: index 0 is the player, 7 the
        // button list, and 8 and 9 the accept and reject animations. Reordering one without the
        // other would pass a wrong view or throw ClassCastException.
        int[] ids = {R.id.videoPlayerView, R.id.previewImageView, R.id.avatarContainer, R.id.ivAvatar,
                R.id.tvName, R.id.tvPhone, R.id.tvTimer, R.id.rvInCallButton, R.id.ivAccept, R.id.ivReject};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ContextUtils.findChildView(ids[i], view);
            if (views[i] == null) {
                // The message is built inline, not through a helper, and names the first absent
                // id, for example ending in id/tvTimer when the timer is missing.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentInCallBinding((ConstraintLayout) view, (PlayerView) views[0], (ImageView) views[1],
                (ConstraintLayout) views[2], (ShapeableImageView) views[3], (TextView) views[4],
                (TextView) views[5], (TextView) views[6], (EpoxyRecyclerView) views[7],
                (LottieAnimationView) views[8], (LottieAnimationView) views[9]);
    }
}
