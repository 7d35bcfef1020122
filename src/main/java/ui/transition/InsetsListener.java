/*
 * A callback given a view, its window insets and relative padding, which returns the insets to
 * pass on.
 */
package ui.transition;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public interface InsetsListener {
    WindowInsetsCompat applyInsets(View view, WindowInsetsCompat themeStateCopier, ViewUtils.RelativePadding insetsPadding);
}
