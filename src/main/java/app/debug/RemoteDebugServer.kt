package app.debug

import android.content.Context

/**
 * The debug panel's "Debug Remote Server" switch. The panel only turns it on and off and reads
 * whether it is on; no server is served here, so the switch is the state itself.
 */
object RemoteDebugServer {
    @Volatile
    var enabled: Boolean = false
        private set

    fun enable(context: Context) {
        enabled = true
    }

    fun disable() {
        enabled = false
    }
}
