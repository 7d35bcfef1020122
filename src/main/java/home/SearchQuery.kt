/*
 * A free-text search request whose toString prints it as Search(text=...).
 */
package home

data class SearchQuery(val text: String) : SearchModelBase() {
    override fun toString(): String {
        return "Search(text=$text)"
    }
}
