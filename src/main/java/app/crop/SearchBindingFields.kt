package app.crop

import app.binding.FragmentSearchBinding

/** The search screen's query field. */
internal val FragmentSearchBinding.searchEditText get() = searchInput
