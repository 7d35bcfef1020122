package ui.transition;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * One-shot listener: on the first attach it unregisters itself, then asks for the window insets again.
 */
public final class AttachStateRemover implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removed before the release so later attaches never run it again.
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
