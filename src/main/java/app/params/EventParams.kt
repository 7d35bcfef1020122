package app.params

import home.SearchQuery

/**
 * The parameters of a click event, by [kind]. Kind 7: a home tag suggestion, its query text as
 * "tag".
 */
class EventParams(private val value: Any?, private val kind: Int) : (ads.placement.EventParams) -> Unit {
    override fun invoke(params: ads.placement.EventParams) {
        when (kind) {
            7 -> params.putString("tag", (value as SearchQuery).text)
        }
    }
}
