/*
 * Binds a player card layout: a ConstraintLayout root holding a nested layout, a MaterialCardView,
 * two Lottie views, images, a footer, a media3 PlayerView and a caption. inflate builds the layout
 * from R.layout.player_card and passes the result to bind. bind checks twelve child ids in a fixed
 * order and throws a NullPointerException naming the first one missing. Ten found views plus the
 * root go into public final fields, while the name and sponsored text views must be present but
 * are not stored. Callers either inflate a fresh card or bind a view that is already inflated.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class PlayerCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final LottieAnimationView overlay;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final PlayerView player;

    @NonNull
    public final AppCompatTextView caption;

    public PlayerCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout,
            @NonNull MaterialCardView card,
            @NonNull LottieAnimationView animation,
            @NonNull ShapeableImageView image,
            @NonNull ImageView thumbnail,
            @NonNull LottieAnimationView overlay,
            @NonNull ImageView badge,
            @NonNull LinearLayout footer,
            @NonNull PlayerView player,
            @NonNull AppCompatTextView caption) {
        this.rootView = rootView;
        this.layout = layout;
        this.card = card;
        this.animation = animation;
        this.image = image;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
        this.badge = badge;
        this.footer = footer;
        this.player = player;
        this.caption = caption;
    }

    /** Inflates R.layout.player_card (the fullscreen call preview) and binds it. */
    @NonNull
    public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated view itself rather than the
        // parent, so bind always receives the player card root.
        View root = inflater.inflate(R.layout.player_card, parent, false);
        // When attachToParent is true, the root is added by hand afterwards, so parent must then
        // be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout missing a required child throws only once the
        // view is already attached.
        return bind(root);
    }

    @NonNull
    public static PlayerCardBinding bind(@NonNull View view) {
        // Reassigned before each of the twelve lookups, so on failure it holds the id that
        // returned null.
        int id;
        id = R.id.playerLayout;
        // R.id.playerLayout is a ConstraintLayout child distinct from the root, and both are kept,
        // as layout and rootView.
        ConstraintLayout layout = ContextUtils.findChildView(R.id.playerLayout, view);
        if (layout != null) {
            id = R.id.playerCard;
            MaterialCardView card = ContextUtils.findChildView(R.id.playerCard, view);
            if (card != null) {
                id = R.id.animation;
                LottieAnimationView animation = ContextUtils.findChildView(R.id.animation, view);
                if (animation != null) {
                    id = R.id.image;
                    // R.id.image resolves to a ShapeableImageView, while R.id.thumbnail below is a
                    // plain ImageView; both are kept.
                    ShapeableImageView image = ContextUtils.findChildView(R.id.image, view);
                    if (image != null) {
                        id = R.id.thumbnail;
                        ImageView thumbnail = ContextUtils.findChildView(R.id.thumbnail, view);
                        if (thumbnail != null) {
                            id = R.id.overlay;
                            // animation and overlay are both LottieAnimationView, so only their
                            // positions in the constructor call tell them apart.
                            LottieAnimationView overlay = ContextUtils.findChildView(R.id.overlay, view);
                            if (overlay != null) {
                                id = R.id.badge;
                                ImageView badge = ContextUtils.findChildView(R.id.badge, view);
                                if (badge != null) {
                                    id = R.id.footer;
                                    LinearLayout footer = ContextUtils.findChildView(R.id.footer, view);
                                    if (footer != null) {
                                        id = R.id.player;
                                        // The PlayerView is looked up like any other child, and
                                        // bind does not attach a player to it.
                                        PlayerView player = ContextUtils.findChildView(R.id.player, view);
                                        if (player != null) {
                                            id = R.id.caption;
                                            AppCompatTextView caption = ContextUtils.findChildView(R.id.caption, view);
                                            if (caption != null) {
                                                id = R.id.name;
                                                // name and the sponsored view below are checked only
                                                // to gate the return.
                                                TextView name = ContextUtils.findChildView(R.id.name, view);
                                                if (name != null) {
                                                    id = R.id.sponsored;
                                                    TextView sponsored = ContextUtils.findChildView(R.id.sponsored, view);
                                                    if (sponsored != null) {
                                                        // The root is cast to ConstraintLayout only after
                                                        // all twelve children were found, so a wrong root
                                                        // type throws ClassCastException instead of the
                                                        // missing-view message.
                                                        return new PlayerCardBinding((ConstraintLayout) view, layout,
                                                                card, animation, image, thumbnail, overlay, badge, footer,
                                                                player, caption);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if everything through R.id.player is found but R.id.caption is not, id is
        // R.id.caption and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
