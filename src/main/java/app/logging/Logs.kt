package app.logging

import timber.log.Timber

/** Log lines of a longer flow, written to the tree of the part that runs it. */
object Logs {
    fun step(message: String, log: Timber.Tree) = log.d(message)

    /** A check that stopped the flow. */
    fun rejected(message: String, log: Timber.Tree) = log.w(message)

    fun detail(message: String, log: Timber.Tree) = log.v(message)
}
