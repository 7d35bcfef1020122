/*
 * Binds a CardView layout that holds an image and two texts, storing only the two text views. bind
 * checks R.id.cardImage, R.id.cardTitle and R.id.cardSubtitle in that order. It throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

public final class CardTextBinding2 implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView subtitle;

    public CardTextBinding2(
            @NonNull CardView rootView,
            @NonNull TextView first,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.first = first;
        this.subtitle = subtitle;
    }

    @NonNull
    public static CardTextBinding2 bind(@NonNull View view) {
        int id;
        id = R.id.cardImage;
        // The image must exist for bind to succeed, but it is only tested for null and is not
        // kept.
        if ((ImageView) ContextUtils.findChildView(R.id.cardImage, view) != null) {
            id = R.id.cardTitle;
            TextView title = ContextUtils.findChildView(R.id.cardTitle, view);
            if (title != null) {
                id = R.id.cardSubtitle;
                TextView subtitle = ContextUtils.findChildView(R.id.cardSubtitle, view);
                if (subtitle != null) {
                    // The field first gets the view found at R.id.cardTitle, and subtitle gets the
                    // one at R.id.cardSubtitle.
                    return new CardTextBinding2((CardView) view, title, subtitle);
                }
            }
        }

        // id still holds the last id tried, which is the one that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
