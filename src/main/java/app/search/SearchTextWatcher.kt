package app.search

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import app.util.setVisibleOrGone
import app.binding.FragmentSearchBinding
import com.norletor.privarix.presentation.fragment.search.SearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * CallBack Implementation for TextChanges to the QueryField to enforce a delay between calls to the
 * search function when queries are made.
 *
 * [fragment] -- native Search Fragment from which this class is instantiated
 * [binding] -- containing the native Search fragment view with the SearchView and the TextView that
 * provides the query
 */
class SearchTextWatcher(
    private val fragment: SearchFragment,
    private val binding: FragmentSearchBinding
) : TextWatcher
{
    /**
     * While the fragment has a view, cancels the pending query update and launches a new delayed
     * one with the current text, then shows the clear button only when there is text.
     *
     * [s] -- the [CharSequence] being provided to the query field in real-time with user entry
     * [start] -- Insertion point provided by the View ([CharSequence])
     * [before] -- number of characters removed from the View
     * [count] -- number of characters included in the pending update
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        // viewLifecycleOwner throws without a view, so changes arriving before the view exists or
        // after it is destroyed are ignored.
        if (fragment.view != null)
        {
            // Cancelling the previous job first keeps at most one pending update, so only the last
            // keystroke within a second reaches the ViewModel.
            fragment.searchJob?.cancel()
            // The job belongs to the view lifecycle and is cancelled when the view is destroyed.
            fragment.searchJob = fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO)
            { fragment.QueryUpdateCoroutine(s) }
            // A null text leaves the clear button as it was.
            if (s != null)
            {
                setVisibleOrGone(binding.ivClear, s.length > 0)
            }
        }
    }

    /**
     * Implementation for TextWatcher(). Load nothing but implement anyway
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Implementation for TextWatcher(). Load nothing but implement anyway
     */
    override fun afterTextChanged(s: Editable?) { }

}
