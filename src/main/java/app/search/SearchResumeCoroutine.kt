package app.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentSearchBinding
import com.norletor.privarix.presentation.fragment.search.SearchFragment

/**
 * Collects the tags each time the fragment is resumed and cancels the collection when it
 * leaves the RESUMED state.
 *
 * [binding] -- the FragmentSearchBinding whose Tags RecyclerView is updated
 */
internal suspend fun SearchFragment.SearchResumeCoroutine(binding: FragmentSearchBinding)
{
    // Each return to RESUMED restarts the combine, re-rendering tags from the current states.
    repeatOnLifecycle(Lifecycle.State.RESUMED)
    { ThemeLoadCoroutine(binding) }
}
