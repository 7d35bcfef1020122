package ui.transition;

import android.view.View;

import java.util.WeakHashMap;

import viewcompat.FolderEntry;
import viewcompat.ViewHelper;

/**
 * One-shot listener: on the first attach it unregisters itself, then releases the view.
 */
public final class AttachStateRemover implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removed before the release so later attaches never run it again.
        view.removeOnAttachStateChangeListener(this);
        // Reads the static map so its owning class is initialised first.
        WeakHashMap weakHashMap = FolderEntry.tags;
        ViewHelper.release(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
