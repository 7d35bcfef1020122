/*
 * Inflates or binds a ConstraintLayout-rooted contact row holding a check box, a
 * ShapeableImageView and three text views. inflate builds the view unattached, adds it to the
 * parent only when asked, and delegates to bind. bind looks up the five children in order and
 * throws the NullPointerException from missing at the first absent one. The resulting binding
 * keeps every child it checked.
 */
package app.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.privarix.R;

public final class ViewContactBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatCheckBox checkBox;
    @NonNull public final ShapeableImageView image;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView detailText;

    public ViewContactBinding(@NonNull ConstraintLayout root, @NonNull AppCompatCheckBox checkBox, @NonNull ShapeableImageView image, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
        this.root = root;
        this.checkBox = checkBox;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override public @NonNull View getRoot() { return root; }
    public static @NonNull ViewContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding afterwards keeps the return value the row's own root
        // rather than the parent, which bind needs for its ConstraintLayout cast.
        View view = inflater.inflate(R.layout.view_contact, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }


    /**
     * Order matters only for error reporting: with the check box and the detail text both missing,
     * the message names the check box id.
     */
    public static @NonNull ViewContactBinding bind(@NonNull View view) {
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ContextUtils.findChild(2131361991, view);
        if (checkBox == null) throw missing(view, 2131361991);
        // This image id is also required by ViewAvatarBinding and ViewCallBackgroundBinding.
        ShapeableImageView image = (ShapeableImageView) ContextUtils.findChild(2131362253, view);
        if (image == null) throw missing(view, 2131362253);
        TextView titleText = (TextView) ContextUtils.findChild(2131362706, view);
        if (titleText == null) throw missing(view, 2131362706);
        TextView subtitleText = (TextView) ContextUtils.findChild(2131362716, view);
        if (subtitleText == null) throw missing(view, 2131362716);
        TextView detailText = (TextView) ContextUtils.findChild(2131362722, view);
        if (detailText == null) throw missing(view, 2131362722);
        // The root cast comes after every child lookup, so a wrong root type surfaces as
        // ClassCastException only once all five children were found.
        return new ViewContactBinding((ConstraintLayout) view, checkBox, image, titleText, subtitleText, detailText);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
