/*
 * Rebuilds the list on each theme emission; collectLatest drops an unfinished rebuild when newer
 * items arrive.
 */
package app.theme

import kotlinx.coroutines.flow.collectLatest

class ThemeListStateCollector(private val fragment: BaseThemeListFragment<*>) {
    suspend fun run() {
        fragment.getThemeViewModel().readOnlyThemesFlow.collectLatest { items ->
            ApplyListSpacingCoroutine(fragment).run(items)
        }
    }
}
