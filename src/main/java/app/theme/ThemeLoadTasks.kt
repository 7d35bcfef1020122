package app.theme

import com.norletor.privarix.data.model.Category
import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import viewmodels.ThemeOwner
import viewmodels.ThemeSortMode

/**
 * The coroutine body that loads [category]'s themes into [owner] in [sortMode] order: fetched only
 * while the owner's cache is empty, then published sorted. The Java callers pass a null
 * continuation, which is not used.
 */
class CategoryThemesLoadTask(
    private val owner: ThemeOwner,
    private val category: Category,
    private val sortMode: ThemeSortMode,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (owner.cachedThemes.isEmpty()) {
            owner.cachedThemes = owner.ringtoneLoader.fetchThemesByCategory(category)
        }
        owner.themes.value = sortMode.applyTo(owner.cachedThemes)
    }
}

/** The coroutine body that loads My Theme's hot themes and saved themes into [viewModel]. */
class MyThemesLoadTask(
    private val viewModel: MyThemeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadMyThemes()
    }
}

/** The coroutine body that keeps My Theme's grid in step with the view model's state while resumed. */
class MyThemeStateCollector(
    private val fragment: MyThemeFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MyThemeStarter(fragment).start()
    }
}
