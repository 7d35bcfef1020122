package app.ads.logging

import timber.log.Timber

/** Log lines of the ad chain, written to the tree of the part that writes them. */
object AdLog {
    fun debug(message: String, log: Timber.Tree) = log.d(message)

    fun info(message: String, log: Timber.Tree) = log.i(message)

    fun error(message: String, log: Timber.Tree) = log.e(message)
}
