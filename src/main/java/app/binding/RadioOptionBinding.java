/*
 * Binds a LinearLayout option row to its radio button, icon and label. bind looks up R.id.button,
 * R.id.optionIcon and R.id.label in that order and keeps all three. It throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

public final class RadioOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatRadioButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public RadioOptionBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatRadioButton button,
            @NonNull ImageView icon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static RadioOptionBinding bind(@NonNull View view) {
        // Tracks the current lookup so the error message can name it.
        int id;
        id = R.id.button;
        // The button is checked first, so a row without it fails on R.id.button whatever the state
        // of the other two.
        AppCompatRadioButton button = ContextUtils.findChildView(R.id.button, view);
        if (button != null) {
            id = R.id.optionIcon;
            ImageView icon = ContextUtils.findChildView(R.id.optionIcon, view);
            if (icon != null) {
                id = R.id.label;
                TextView label = ContextUtils.findChildView(R.id.label, view);
                if (label != null) {
                    // The root must be a LinearLayout; any other root type throws
                    // ClassCastException here.
                    return new RadioOptionBinding((LinearLayout) view, button, icon, label);
                }
            }
        }
        // For example, if button and icon are found but label is missing, the message names
        // R.id.label.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
