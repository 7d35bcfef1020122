package app.search

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The queries submitted on the search screen, most recent first, each once. */
class RecentSearches {
    val items: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    /** Puts [query] first; a blank query is not kept. */
    fun add(query: String) {
        val text = query.trim()
        if (text.isEmpty()) return
        items.update { listOf(text) + (it - text) }
    }
}
