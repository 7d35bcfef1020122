package app.search

import app.binding.FragmentSearchBinding
import com.norletor.privarix.presentation.fragment.search.SearchFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Combines the tags state and the selected tags state of the view model and shows the latest
 * combined list in the Tags RecyclerView of [binding].
 */
internal suspend fun SearchFragment.ThemeLoadCoroutine(binding: FragmentSearchBinding)
{
    // Emits only after both states have a value; a newer combined list replaces an unfinished
    // update.
    combine(
        viewModel.tagsState, viewModel.selectedTagsState,
        TagItemsMapper(this)
    )
        .collectLatest { tags -> TagsUpdateCoroutine(tags, binding) }
}
