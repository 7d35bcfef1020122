package app.dispatch2

/**
 * The task a network callback posts to the main thread with the connection change (kind 4):
 * it hands [connected] to [listener] when that listener takes it (a (Boolean) -> Unit).
 */
class DispatchTask(val listener: Any?, val connected: Boolean, val kind: Int) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (listener as? (Boolean) -> Unit)?.invoke(connected)
    }
}
