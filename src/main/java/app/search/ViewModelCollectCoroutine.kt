package app.search

import app.binding.FragmentSearchBinding
import com.norletor.privarix.presentation.fragment.search.SearchFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Each emitted themes list replaces the whole themes RecyclerView content.
 */
internal suspend fun SearchFragment.ViewModelCollectCoroutine(binding: FragmentSearchBinding)
{
    // show the latest themes list of the view model
    viewModel
        .readOnlyThemesFlow
        .collectLatest { themes -> ThemesListCoroutine(themes, binding) }
}
