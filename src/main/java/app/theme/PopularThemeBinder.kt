/*
 * Binds an already inflated popular-themes view to its ViewMyThemePopularBinding.
 */
package app.theme

import android.view.View
import app.binding.ViewMyThemePopularBinding

object PopularThemeBinder: (View) -> ViewMyThemePopularBinding {
    override fun invoke(p1: View): ViewMyThemePopularBinding {
        return ViewMyThemePopularBinding.bind(p1)
    }
}
