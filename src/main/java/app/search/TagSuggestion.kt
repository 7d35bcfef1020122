package app.search

/** A suggested search tag that was tapped; its name goes into the click event as "tagSuggest:<tag>". */
data class TagSuggestion(val tag: String)
