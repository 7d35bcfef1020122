/*
 * Handles theme clicks from the search screen as a one-argument callback whose argument is
 * ignored; the analytics step chains to the navigation step by building a second handler of this
 * same class.
 */
package app.search

import app.analytics.Analytics
import app.epoxy.getNavController
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.search.SearchFragment

class ThemeClickHandler : Function1<Any?, Unit> {

    private val mode: Int
    private val fragment: SearchFragment
    private val theme: Theme

    constructor (fragment: SearchFragment, theme: Theme, mode: Int) {
        this.mode = mode
        this.fragment = fragment
        this.theme = theme
    }

    /**
     * Mode 0 logs the theme click and passes a mode 1 handler as callback;
     * mode 1 opens the call preview of the theme.
     */
    override fun invoke(p1: Any?) {
        // Any mode other than 0 navigates, not only mode 1.
        when (mode) {
            0 -> {
                // Picks the suggestion event when the search is empty and the result event
                // otherwise.
                val event = if (fragment.isSearchEmpty) "scSearch_SuggestItem_CLICK" else "scSearch_ResultItem_CLICK"
                Analytics.logEventFor(
                    fragment, event,
                    theme.track(),
                    ThemeClickHandler(fragment, theme, 1)
                )
            }
            else -> BrasaTraFragment.navigateToBackground(fragment.getNavController(), theme, fragment, null)
        }
    }

}
