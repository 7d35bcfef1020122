package home

/** What a tap in the home search section sends: a tag's query, the search button or the categories button. */
sealed class SearchModelBase

/** The search button of the home search section. */
object OpenSearch : SearchModelBase()

/** The categories button of the home search section. */
object OpenCategories : SearchModelBase()
