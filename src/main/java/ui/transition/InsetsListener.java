package ui.transition;

import android.view.View;

import insets.InsetsPadding;

import viewcompat.ThemeStateCopier;

/**
 * Receives a view, its current state and padding, and returns the state to apply.
 */
public interface InsetsListener {
    ThemeStateCopier applyInsets(View view, ThemeStateCopier themeStateCopier, InsetsPadding insetsPadding);
}
