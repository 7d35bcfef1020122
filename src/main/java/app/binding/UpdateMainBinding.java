/*
 * Binds the fragment_app_update_main view to a progress Group, an update Button, a ProgressBar and
 * a status text. There is no inflate here, so callers pass an already inflated root to bind. bind
 * fetches all four children before checking any of them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.norletor.privarix.R;

/**
 * The update page (fragment_app_update_main) as the update's progress sees it: the progress group,
 * bar and status, and the update button as its action button.
 */
public final class UpdateMainBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final Group progressGroup;
    @NonNull public final Button actionButton;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView statusText;

    private UpdateMainBinding(@NonNull ConstraintLayout root, @NonNull Group progressGroup, @NonNull Button actionButton, @NonNull ProgressBar progressBar, @NonNull TextView statusText) {
        this.root = root;
        this.progressGroup = progressGroup;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    public static @NonNull UpdateMainBinding bind(@NonNull View view) {
        Group progressGroup = ContextUtils.findChildView(R.id.progressGroup, view);
        // Stored as actionButton, though looked up under the btnUpdateNow id.
        Button actionButton = ContextUtils.findChildView(R.id.btnUpdateNow, view);
        ProgressBar progressBar = ContextUtils.findChildView(R.id.progressBar, view);
        TextView statusText = ContextUtils.findChildView(R.id.statusText, view);
        // One combined check: the exception names no id, so a missing child has to be found by
        // inspecting the layout, and getResourceName is never called here.
        if (progressGroup == null || actionButton == null || progressBar == null || statusText == null) {
            throw new NullPointerException("Missing required view in fragment_app_update_main");
        }
        // The ConstraintLayout cast comes after the null check, so a wrong root type fails with
        // ClassCastException only when all four children exist.
        return new UpdateMainBinding((ConstraintLayout) view, progressGroup, actionButton, progressBar, statusText);
    }
}
