package app.search

/** Model data for the local state of the search screen
 * [query] -- search query
 * [tag] -- tags of the search
 */
data class SearchModel(
    @JvmField val query: String,
    @JvmField val tag: List<*>,
    /** The recent searches, most recent first. */
    @JvmField val recent: List<*> = emptyList<Any>()
)
