/*
 * Fans the steps of an ad session out to several listeners and adds optional hooks. addVisitor
 * builds an AdVisitor and lets each installer set its hooks in turn. It then returns one listener
 * that passes every step to the main listener first and then to the others in order.
 */
package app.ads.core

import app.ads.pool.AdListener
import app.ads.pool.AdSession
import app.ads.pool.AdVisitor

/**
 * Wraps [listener] so that every step also reaches [others] and the hooks of a new [AdVisitor],
 * which each of [installers] is given to fill in first.
 */
fun addVisitor(listener: AdListener, others: Array<AdListener>, vararg installers: (Any?) -> Unit): AdListener {
    val visitor = AdVisitor()
    installers.forEach { it(visitor) }
    val all = listOf(listener) + others
    return object : AdListener {
        override fun onSessionCreated(session: AdSession) {
            // The writer hook runs before any listener hears of the new session.
            visitor.writer?.invoke(session)
            all.forEach { it.onSessionCreated(session) }
        }

        override fun onSessionResumed(session: AdSession) = all.forEach { it.onSessionResumed(session) }

        override fun onSessionVisible(session: AdSession) {
            visitor.onAdShowed?.invoke(session)
            all.forEach { it.onSessionVisible(session) }
        }

        override fun onSessionPaused(session: AdSession) = all.forEach { it.onSessionPaused(session) }

        override fun onSessionStopped(session: AdSession) = all.forEach { it.onSessionStopped(session) }

        override fun onSessionClosed(session: AdSession) {
            // The closed hook runs only after every listener has handled the close.
            all.forEach { it.onSessionClosed(session) }
            visitor.onAdClosed?.invoke(session)
        }

        override fun onSessionDestroyed(session: AdSession) = all.forEach { it.onSessionDestroyed(session) }

        override fun onComplete(session: AdSession) = all.forEach { it.onComplete(session) }
    }
}
