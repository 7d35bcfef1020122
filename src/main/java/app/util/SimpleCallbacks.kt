package app.util

import timber.log.Timber

/**
 * Callbacks that capture nothing, one per [kind]: 24 is the rating feedback's database write
 * succeeding, which is only logged.
 */
class SimpleCallbacks(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        Timber.d("Rating feedback saved")
        return Unit
    }
}
