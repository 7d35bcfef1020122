package app.search

import com.norletor.privarix.presentation.fragment.search.SearchFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Waits one second and then stores the text of [query] in the query state of the ViewModel.
 * [query] -- the [CharSequence] being provided to the query field in real-time with user entry
 */
internal suspend fun SearchFragment.QueryUpdateCoroutine(query: CharSequence?)
{
    // Cancelling during this wait drops the query, so only text unchanged for a second is stored.
    delay(1000)
    viewModel.queryState.update { query.toString() }
}
