/*
 * A single callback type whose kind chooses the action. Kind 0 treats the value as a Theme,
 * reports a click with its tracking data and passes a block that opens it. Any other kind opens a
 * category list.
 */
package app.theme

import app.ads.pool.AdSession
import analytics.AnalyticsTracker
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

class MyThemeActions(private val fragment: MyThemeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A value that does not match the kind makes the cast throw ClassCastException.
            0 -> onTheme(value as Theme)
            else -> onAdShown(value as AdSession)
        }
    }

    fun onTheme(theme: Theme) {
        AnalyticsTracker.track(fragment, "scMyTheme_ThemeSuggest_CLICK", theme.track()) {
            fragment.onThemeClick(theme)
        }
    }

    fun onAdShown(adSession: AdSession) {
        // The category gets the largest Long id, the light collection string as its name and an
        // empty third field.
        val category = Category(
            Long.MAX_VALUE,
            fragment.getString(R.string.categoryLightCollection),
            ""
        )
        ThemeListFragment.navigateToCategory(fragment, category)
    }
}
