package app.search

import app.util.ThemeModelsBuilder
import app.binding.FragmentSearchBinding
import com.norletor.privarix.presentation.fragment.search.SearchFragment

/**
 * Rebuilds the themes RecyclerView from each new themes list produced by the ViewModel.
 *
 * [value] -- new themes list provided by the flow update
 * [binding] -- the FragmentSearchBinding containing the RecyclerView for the Themes
 */
internal fun SearchFragment.ThemesListCoroutine(
    value: List<*>,
    binding: FragmentSearchBinding
)
{
    binding.rvThemes.apply {
        // The 8 dp spacing is reapplied on every emission, before models for the new list are
        // built.
        setItemSpacingDp(8)
        withModels(ThemeModelsBuilder(28, this@ThemesListCoroutine, value))
    }
}
