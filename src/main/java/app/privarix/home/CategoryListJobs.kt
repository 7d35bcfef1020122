package app.privarix.home

import kotlinx.coroutines.CoroutineScope

/** Rebuilds the Collection tab's grid for each category list ([SpacingLayoutJob]). */
class CategoryListUpdater(private val fragment: CategoryListFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(categories: Any?) {
        @Suppress("UNCHECKED_CAST")
        (SpacingLayoutJob(fragment, null) as suspend (Any?) -> Any?)(categories)
    }
}

/** On each resume of the Collection tab, loads the categories if there are none yet ([RefreshThemesJob]). */
class CategoryListResumedAction(private val fragment: CategoryListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (RefreshThemesJob(fragment, null) as suspend (CoroutineScope) -> Any?)(scope)
    }
}
