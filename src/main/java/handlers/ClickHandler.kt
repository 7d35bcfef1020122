package handlers

/**
 * Item callbacks that need no state of their own; [kind] picks which. Kind 7, a ringtone row's
 * play tap, has nothing to do: the row's own click selects, downloads and plays the ringtone.
 */
class ClickHandler(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        7 -> Unit
        else -> throw IllegalArgumentException("No click callback of kind $kind")
    }
}
