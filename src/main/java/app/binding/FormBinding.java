/*
 * Binds a form layout with three text inputs, an image, a check icon and a title, after confirming
 * that eight child ids are present. bind tries them in a fixed order and stops at the first null,
 * throwing a NullPointerException that names that id through the root's Resources. Only six of the
 * found views are stored. The message view and the view at R.id.value must exist for bind to
 * succeed, but they are not exposed, so code that needs them must look them up itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText first;

    @NonNull
    public final TextInputEditText second;

    @NonNull
    public final TextInputEditText third;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ImageView checked;

    @NonNull
    public final TextView title;

    public FormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText first,
            @NonNull TextInputEditText second,
            @NonNull TextInputEditText third,
            @NonNull ShapeableImageView image,
            @NonNull ImageView checked,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.image = image;
        this.checked = checked;
        this.title = title;
    }

    @NonNull
    public static FormBinding bind(@NonNull View view) {
        // Reassigned before every lookup, so once the chain breaks it holds the id of the view
        // that was missing.
        int id;
        // The three inputs are checked first, so a layout missing R.id.first fails with that id
        // even when later views are also absent.
        id = R.id.first;
        TextInputEditText first = ContextUtils.findChildView(R.id.first, view);
        if (first != null) {
            id = R.id.second;
            TextInputEditText second = ContextUtils.findChildView(R.id.second, view);
            if (second != null) {
                id = R.id.third;
                TextInputEditText third = ContextUtils.findChildView(R.id.third, view);
                if (third != null) {
                    id = R.id.image;
                    ShapeableImageView image = ContextUtils.findChildView(R.id.image, view);
                    if (image != null) {
                        id = R.id.checked;
                        ImageView checked = ContextUtils.findChildView(R.id.checked, view);
                        if (checked != null) {
                            id = R.id.message;
                            // Required for bind to succeed, but kept in no field.
                            AppCompatTextView message = ContextUtils.findChildView(R.id.message, view);
                            if (message != null) {
                                id = R.id.formTitle;
                                // The title field is filled from R.id.formTitle, not from
                                // R.id.message.
                                TextView title = ContextUtils.findChildView(R.id.formTitle, view);
                                if (title != null) {
                                    id = R.id.value;
                                    // The local named warning reaches no field; this lookup only
                                    // gates the return.
                                    TextView warning = ContextUtils.findChildView(R.id.value, view);
                                    if (warning != null) {
                                        // The root must be a ConstraintLayout. Any other type
                                        // throws ClassCastException here, after all eight children
                                        // were found.
                                        return new FormBinding((ConstraintLayout) view, first, second,
                                                third, image, checked, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with first and second found but third absent, id is R.id.third and the
        // message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
