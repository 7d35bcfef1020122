/*
 * Maps Telecom's callbacks for one call onto its state: answer and unhold make it active, and hold
 * holds it. Reject, disconnect and abort end it with a matching DisconnectCause.
 */
package callcore

import android.telecom.Connection
import android.telecom.DisconnectCause

/** A connection of MyConnectionService: answer makes it active, reject or disconnect ends it. */
class CallConnection : Connection() {
    override fun onAnswer() {
        setActive()
    }

    override fun onReject() {
        end(DisconnectCause(DisconnectCause.REJECTED))
    }

    override fun onDisconnect() {
        end(DisconnectCause(DisconnectCause.LOCAL))
    }

    override fun onAbort() {
        end(DisconnectCause(DisconnectCause.CANCELED))
    }

    override fun onHold() {
        setOnHold()
    }

    override fun onUnhold() {
        setActive()
    }

    private fun end(cause: DisconnectCause) {
        // The cause is set before destroy releases the connection.
        setDisconnected(cause)
        destroy()
    }
}
