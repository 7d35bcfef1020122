/*
 * Runs a search screen over tags and a typed query. A query passed as `TEXT_SEARCH` seeds
 * `lastQuery`, and every text change after that is forwarded to `onQuery`. The keyboard's search
 * action records the text as a recent search and hides the keyboard. Results use a grid whose span
 * count comes from `AppPreferences`. Each time the selected-tag count settles, a new native ad
 * load starts. It is tracked in `searchJob`, which cancels the previous load and is cancelled
 * itself in `onDestroyView`. The recent-search hint and list are shown only while the state holds
 * recent entries.
 */
package com.norletor.privarix.presentation.fragment.search

import analytics.logEvent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.ScreenConfig
import app.binding.FragmentSearchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import app.search.HiltBindingFragment
import app.search.SearchViewModel
import app.util.AppPreferences
import util.setVisibleOrGone
import app.search.ResumeCollectCoroutine
import app.search.SearchResumeCoroutine

class SearchFragment :
    HiltBindingFragment<FragmentSearchBinding>(),
    ScreenConfig {

    val viewModel: SearchViewModel by viewModels()

    /**
     * This holds the current ad-loading job. Only one is kept at a time.
     */
    var searchJob: Job? = null

    /**
     * True only when both the tags and the query are empty. For example, no tags with query ""
     * gives true, and query "a" gives false.
     */
    val isSearchEmpty: Boolean
        get() {
            return viewModel.uiState.value.tags.isEmpty() && viewModel.uiState.value.query.isEmpty()
        }

    /** The empty search shows the recent searches; any query or tag shows its results. */
    fun isShowingRecent(): Boolean = isSearchEmpty

    override fun getScreenName(): String {
        return "scSearch"
    }

    override val preferredHeight: Int? get() = 8

    override val preferredWidth: Int? get() = 8

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding get() =
        FragmentSearchBinding::inflate

    override fun onBackPressed() {
        logEvent("scSearch_BACK", null) { back() }
    }

    override fun onDestroyView() {
        // The pending ad job is cancelled and cleared, so a new view starts with none.
        searchJob?.cancel(null)
        searchJob = null
        super.onDestroyView()
    }

    override fun onBindingViewCreated(vb: FragmentSearchBinding) {
        arguments?.let {
            // An empty `TEXT_SEARCH` counts as missing, so `lastQuery` keeps its previous value.
            it.getString("TEXT_SEARCH")?.ifEmpty { null }?.let { text ->
                viewModel.lastQuery = text
            }
        }

        val recyclerView = vb.recyclerView
        val layoutManager =
            GridLayoutManager(context, AppPreferences.getSpanCount())
        recyclerView.layoutManager = layoutManager

        // Returns true only for the search action, which consumes it. Other actions return false
        // and get default handling.
        vb.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is added as typed, with no trimming and no empty check.
                viewModel.recentSearches.add(v.text.toString())
                v.context.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(v.windowToken, 0)
                true
            } else {
                false
            }
        }

        vb.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change sends the whole current text. This includes `setText("")` from the
                // clear button and the seeded `lastQuery` below, because this watcher is
                // registered before either runs.
                viewModel.onQuery(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        vb.clearButton.setOnClickListener {
            vb.searchInput.setText("")
        }

        vb.backButton.setOnClickListener {
            back()
        }

        vb.adView.loadAd()
        // The tag chips and the results follow the view model while the screen is resumed.
        viewLifecycleOwner.lifecycleScope.launch { SearchResumeCoroutine(vb) }
        viewLifecycleOwner.lifecycleScope.launch { ResumeCollectCoroutine(vb) }
        // A search opened with TEXT_SEARCH (a home tag chip) starts with that query typed in.
        if (viewModel.lastQuery.isNotEmpty()) vb.searchInput.setText(viewModel.lastQuery)

        viewLifecycleOwner.lifecycleScope.launch {
            // `debounce(250)` waits until the tag count has stayed unchanged for 250 ms. Three tag
            // taps within 250 ms therefore start a single ad load.
            viewModel.uiState
                .map { it.selectedTags.size }
                .debounce(250)
                .mapLatest {
                    // The previous load is cancelled before the new one is stored, so only the
                    // latest one can show its ad.
                    searchJob?.cancel(null)

                    searchJob = launchAd(viewLifecycleOwner, key = "scSearch") { ad ->
                        vb.adView.showNativeAd(ad)
                    }
                }
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .map { it.recent.isNotEmpty() }
                .distinctUntilChanged()
                .collect { isNotEmpty ->
                    vb.searchHint.setVisibleOrGone(isNotEmpty)
                    // The hint and the recent list are always shown or hidden together.
                    vb.recyclerRecent.setVisibleOrGone(isNotEmpty)
                }
        }
    }
}
