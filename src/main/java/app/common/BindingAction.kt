package app.common

import ads.placement.EventParams
import app.binding.FragmentSearchBinding

/** The parameters of an event that read a screen's binding, by [kind]. Kind 12: the search submit, its typed text as "query". */
class BindingAction(private val binding: Any, private val kind: Int) : (EventParams) -> Unit {
    override fun invoke(params: EventParams) {
        when (kind) {
            12 -> params.putString("query", (binding as FragmentSearchBinding).searchInput.text.toString())
        }
    }
}
