package logging

import timber.log.Timber

/** A step of a longer flow. */
fun logStep(message: String, log: Timber.Tree) = log.d(message)

/** A step that ended well. */
fun logSuccess(message: String, log: Timber.Tree) = log.i(message)

/** Extra detail of a step. */
fun logDetail(message: String, log: Timber.Tree) = log.v(message)

fun logMessage(message: String, log: Timber.Tree) = log.d(message)

/** Writes [message] only when logging is on. */
fun logMessage(message: String, enabled: Boolean) {
    if (enabled) Timber.d(message)
}
