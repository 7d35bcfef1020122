package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.google.android.material.card.MaterialCardView;

/**
 * Card root with three required text views.
 */
public final class CardTextBinding implements ViewBinding {
    @NonNull public final MaterialCardView root;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView detailText;

    public CardTextBinding(@NonNull MaterialCardView root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override public @NonNull View getRoot() { return root; }

    /**
     * Texts are checked in title, subtitle, detail order, so the first absent one is reported.
     */
    public static @NonNull CardTextBinding bind(@NonNull View view) {
        TextView titleText = (TextView) ContextUtils.findChild(2131362718, view);
        if (titleText == null) throw missing(view, 2131362718);
        TextView subtitleText = (TextView) ContextUtils.findChild(2131362723, view);
        if (subtitleText == null) throw missing(view, 2131362723);
        TextView detailText = (TextView) ContextUtils.findChild(2131362725, view);
        if (detailText == null) throw missing(view, 2131362725);
        // A root that is not a MaterialCardView throws ClassCastException, but only after all
        // three lookups succeed.
        return new CardTextBinding((MaterialCardView) view, titleText, subtitleText, detailText);
    }

    /**
     * getResourceName throws Resources.NotFoundException for an id unknown to the view's
     * resources, replacing this message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
