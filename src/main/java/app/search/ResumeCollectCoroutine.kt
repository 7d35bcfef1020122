/*
 * Ties the themes collection to the fragment lifecycle.
 */
package app.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentSearchBinding
import com.norletor.privarix.presentation.fragment.search.SearchFragment

// collects the themes while the fragment is resumed
internal suspend fun SearchFragment.ResumeCollectCoroutine(binding: FragmentSearchBinding)
{
    // The block restarts on each entry to RESUMED and is cancelled when the state drops below it.
    repeatOnLifecycle(Lifecycle.State.RESUMED)
    { ViewModelCollectCoroutine(binding) }
}
