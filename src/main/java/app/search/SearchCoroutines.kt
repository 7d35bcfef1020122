package app.search

import app.debug.DebugLogger
import app.ringtone.ThemeLoader
import com.norletor.privarix.data.model.Tag
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy

/** Loads the tag chips of the search screen into the view model's tags state. */
class LoadTagsCoroutine(
    private val viewModel: SearchViewModel,
    private val tags: DebugLogger,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tagsState.value = tags.fetchTags()
    }
}

/** Keeps uiState at the typed query, the selected tags and the recent searches, through [SearchQueryCollector]. */
class CollectQueryCoroutine(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(viewModel.queryState, viewModel.selectedTagsState, viewModel.recentSearches.items) { query, selected, recent ->
            SearchModel(query as String, selected as List<*>, recent)
        }.collectLatest(@Suppress("UNCHECKED_CAST") (SearchQueryCollector(viewModel, null) as suspend (SearchModel) -> Unit))
    }
}

/**
 * The search results: the themes whose tags hold the query and every selected tag (case
 * ignored); none while both are empty. A newer search cancels an unfinished one.
 */
class FilterTagsCoroutine(
    private val viewModel: SearchViewModel,
    private val themeLoader: ThemeLoader,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.distinctUntilChangedBy { it.query to it.tag }.collectLatest { model ->
            val words = (listOf(model.query) + model.tag.map { (it as Tag).name.orEmpty() }).filter { it.isNotBlank() }
            viewModel.themesFlow.value = if (words.isEmpty()) emptyList<Any>() else runCatching {
                themeLoader.queryThemes { filter { and { words.forEach { ilike("tags", "%$it%") } } } }
            }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
        }
    }
}
