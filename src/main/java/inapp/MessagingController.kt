/*
 * Keeps a replaceable Display hook and a CallbacksFactory whose seven fields match the first seven
 * constructor parameters of MessageCallbacks.
 */
package inapp

import inapp.callbacks.MessageCallbacks

/** Hands triggered in-app messages to the registered [display]. */
class MessagingController(val callbacksFactory: CallbacksFactory) {
    /**
     * Starts null, so readers must null-check it; a later assignment replaces any earlier display.
     */
    var display: Display? = null

    fun interface Display {
        fun displayMessage(message: Any?, callbacks: MessageCallbacks)
    }

    class CallbacksFactory(
        val impressionStore: Any?,
        val clock: Any?,
        val schedulers: Any?,
        val rateLimiter: Any?,
        val rateLimit: Any?,
        val metricsLogger: Any?,
        val dataCollection: Any?
    )
}
