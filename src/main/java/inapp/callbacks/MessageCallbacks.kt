package inapp.callbacks

/** What a displayed in-app message reports back through, with the message and its trigger. */
class MessageCallbacks(
    val impressionStore: Any?,
    val clock: Any?,
    val schedulers: Any?,
    val rateLimiter: Any?,
    val rateLimit: Any?,
    val metricsLogger: Any?,
    val dataCollection: Any?,
    val message: Any?,
    val triggeringEvent: Any?
)
