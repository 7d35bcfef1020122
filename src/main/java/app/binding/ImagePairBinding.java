/*
 * Binds a ConstraintLayout that holds two images and a label. bind looks up R.id.firstImage,
 * R.id.secondImage and R.id.pairLabel in that order and returns a binding only when all three are
 * found. Otherwise it throws a NullPointerException naming the first one that was not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

public final class ImagePairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView first;

    @NonNull
    public final ImageView second;

    @NonNull
    public final TextView label;

    public ImagePairBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView first,
            @NonNull ImageView second,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.label = label;
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View view) {
        // Tracks the step reached so the failure message can name the missing view.
        int id;
        id = R.id.firstImage;
        ImageView first = ContextUtils.findChildView(R.id.firstImage, view);
        if (first != null) {
            id = R.id.secondImage;
            ImageView second = ContextUtils.findChildView(R.id.secondImage, view);
            if (second != null) {
                id = R.id.pairLabel;
                TextView label = ContextUtils.findChildView(R.id.pairLabel, view);
                if (label != null) {
                    // All three children are stored. The root is cast last, so a wrong root type
                    // shows up as a ClassCastException rather than the missing-view message.
                    return new ImagePairBinding((ConstraintLayout) view, first, second, label);
                }
            }
        }
        // For example, if firstImage is found and secondImage is not, id holds R.id.secondImage
        // when this line runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
