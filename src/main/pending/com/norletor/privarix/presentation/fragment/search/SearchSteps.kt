package com.norletor.privarix.presentation.fragment.search

import app.search.SearchViewModel
import app.util.AppPreferences

/** Leaves the search screen. */
internal fun SearchFragment.back() = navigateBack()

/** The typed query, which the view model's query collector turns into the search state. */
internal fun SearchViewModel.onQuery(text: String) {
    queryState.value = text
}

/** The results grid's column count (`pref_spanCount`). */
internal fun AppPreferences.getSpanCount(): Int = pref_spanCount
