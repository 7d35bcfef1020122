package app.privarix.home

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the home feed's data (the themes of the trending grid, the collections of the category
 * strip and the tag chips) and rebuilds the feed when the tags arrive.
 */
suspend fun homeStateCollector(fragment: HomeTabFragment): Unit = coroutineScope {
    val viewModel = fragment.viewModel
    launch { loadThemes(viewModel) }
    launch { loadCollections(viewModel) }
    launch { viewModel.tagsFlow.value = viewModel.tags.fetchTags() }
    viewModel.tagsFlow.collect { homeModelsBlock(fragment) }
}

/** Each home flow's new value rebuilds the feed's models. */
fun homeModelsBlock(fragment: HomeTabFragment) {
    fragment.binding?.rvData?.requestModelBuild()
}

fun homeSecondaryBlock(fragment: HomeTabFragment) = homeModelsBlock(fragment)

fun homeTrendingBlock(fragment: HomeTabFragment) = homeModelsBlock(fragment)
