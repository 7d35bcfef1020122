/*
 * Binds a layout whose root and one nested child are both MaterialCardViews, together with a
 * LinearLayout. bind checks five ids in order and throws a NullPointerException naming the first
 * one missing. It stores only the inner card and the layout. The image at R.id.cardImage and the
 * texts at R.id.valueTitle and R.id.value must exist, but they are not exposed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.google.android.material.card.MaterialCardView;

public final class TwoCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * The inner card found at R.id.card, distinct from rootView.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final LinearLayout layout;

    public TwoCardBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialCardView card,
            @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.card = card;
        this.layout = layout;
    }

    @NonNull
    public static TwoCardBinding bind(@NonNull View view) {
        // Reassigned before each lookup, so on failure it names the view that was missing.
        int id;
        id = R.id.card;
        MaterialCardView card = ContextUtils.findChildView(R.id.card, view);
        if (card != null) {
            id = R.id.cardImage;
            ImageView image = ContextUtils.findChildView(R.id.cardImage, view);
            if (image != null) {
                id = R.id.layout;
                LinearLayout layout = ContextUtils.findChildView(R.id.layout, view);
                if (layout != null) {
                    id = R.id.valueTitle;
                    // Required, like R.id.value below, but neither text view is kept in a field.
                    AppCompatTextView title = ContextUtils.findChildView(R.id.valueTitle, view);
                    if (title != null) {
                        id = R.id.value;
                        AppCompatTextView value = ContextUtils.findChildView(R.id.value, view);
                        if (value != null) {
                            // The root is cast to MaterialCardView after all five checks, so any
                            // other root type throws ClassCastException here.
                            return new TwoCardBinding((MaterialCardView) view, card, layout);
                        }
                    }
                }
            }
        }
        // For example, if card, image and layout are found but valueTitle is missing, id is
        // R.id.valueTitle and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
