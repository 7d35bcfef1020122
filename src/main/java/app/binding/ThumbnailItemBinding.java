/*
 * Binds a thumbnail item whose ConstraintLayout root holds a second ConstraintLayout, an image and
 * a title. bind checks R.id.container, R.id.thumbnailImage and R.id.title in that order and keeps
 * all three. It throws a NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

public final class ThumbnailItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The inner layout found at R.id.container, kept separate from rootView even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView title;

    public ThumbnailItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView image,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public static ThumbnailItemBinding bind(@NonNull View view) {
        // Tracks the current lookup so a failure can name it.
        int id;
        id = R.id.container;
        ConstraintLayout container = ContextUtils.findChildView(R.id.container, view);
        if (container != null) {
            id = R.id.thumbnailImage;
            AppCompatImageView image = ContextUtils.findChildView(R.id.thumbnailImage, view);
            if (image != null) {
                id = R.id.title;
                TextView title = ContextUtils.findChildView(R.id.title, view);
                if (title != null) {
                    // rootView and container share a type, so their argument order is what keeps
                    // each field on the right view.
                    return new ThumbnailItemBinding((ConstraintLayout) view, container, image,
                            title);
                }
            }
        }
        // For example, if container is found but thumbnailImage is missing, the message names
        // R.id.thumbnailImage.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
