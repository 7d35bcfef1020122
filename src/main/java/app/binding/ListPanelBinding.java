/*
 * Binds a ConstraintLayout panel with an image, an Epoxy list, a subtitle and a title. bind looks
 * up four ids in a fixed order and stores every view it finds. It throws a NullPointerException
 * naming the first id that has no match. Callers get the EpoxyRecyclerView directly through the
 * list field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final EpoxyRecyclerView list;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public ListPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView image,
            @NonNull EpoxyRecyclerView list,
            @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.list = list;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View view) {
        // Set to each id just before its lookup, so a failure names the right view.
        int id;
        id = R.id.panelImage;
        ShapeableImageView image = ContextUtils.findChildView(R.id.panelImage, view);
        if (image != null) {
            id = R.id.list;
            // The list is the second check, so a layout without it fails with R.id.list even if
            // the texts are also missing.
            EpoxyRecyclerView list = ContextUtils.findChildView(R.id.list, view);
            if (list != null) {
                id = R.id.subtitle;
                TextView subtitle = ContextUtils.findChildView(R.id.subtitle, view);
                if (subtitle != null) {
                    id = R.id.panelTitle;
                    // The title field comes from R.id.panelTitle, while subtitle comes from the
                    // plain R.id.subtitle id.
                    TextView title = ContextUtils.findChildView(R.id.panelTitle, view);
                    if (title != null) {
                        // subtitle and title share a type, so their argument order here is the
                        // only thing that keeps each field on its own view.
                        return new ListPanelBinding((ConstraintLayout) view, image, list, subtitle,
                                title);
                    }
                }
            }
        }
        // For example, if image, list and subtitle are found but panelTitle is absent, id is
        // R.id.panelTitle and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
