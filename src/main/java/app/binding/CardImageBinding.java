/*
 * Binds a MaterialCardView item layout to its image, title and check-mark children. bind looks up
 * three ids in order and returns a binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found. getRoot narrows its return type to
 * MaterialCardView, so callers can use card methods without a cast.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.google.android.material.card.MaterialCardView;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView ivCheck;

    public CardImageBinding(
            @NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView image,
            @NonNull TextView title,
            @NonNull ImageView ivCheck) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.ivCheck = ivCheck;
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View view) {
        // Updated before each lookup so the thrown message names the first missing child, for
        // example R.id.itemTitle when the image exists but the title does not.
        int id;
        id = R.id.itemImage;
        AppCompatImageView image = ContextUtils.findChildView(R.id.itemImage, view);
        if (image != null) {
            id = R.id.itemTitle;
            TextView title = ContextUtils.findChildView(R.id.itemTitle, view);
            if (title != null) {
                id = R.id.ivCheck;
                ImageView ivCheck = ContextUtils.findChildView(R.id.ivCheck, view);
                // A root that is not a MaterialCardView throws ClassCastException, only after the
                // children were found.
                if (ivCheck != null) return new CardImageBinding((MaterialCardView) view, image, title, ivCheck);
            }
        }
        // Reached only when one of the three lookups returned null, and the message uses that id's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final MaterialCardView getRoot() {
        return rootView;
    }
}
