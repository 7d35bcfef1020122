/*
 * Provides telecom Connection objects for incoming and outgoing calls. Incoming connections
 * support hold and become active at once, while outgoing ones start in the dialing state and are
 * told so through onStateChanged. ConnectionHelper configures both kinds on API 26 and later.
 */
package com.norletor.privarix.service

import android.os.Build
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccountHandle
import callcore.CallConnection
import callcore.ConnectionHelper

class MyConnectionService: ConnectionService() {
    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle,
        request: ConnectionRequest
    ): Connection {
        val connection = CallConnection()
        connection.connectionCapabilities = Connection.CAPABILITY_SUPPORT_HOLD
        // Below API 26 the connection is returned without the helper's configuration.
        if (Build.VERSION.SDK_INT >= 26) {
            ConnectionHelper.configure(connection)
        }
        connection.setActive()
        return connection
    }

    override fun onCreateOutgoingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle,
        request: ConnectionRequest
    ): Connection{
        val connection = CallConnection()
        if (Build.VERSION.SDK_INT >= 26) {
            ConnectionHelper.configure(connection)
        }
        connection.setDialing()
        connection.onStateChanged(Connection.STATE_DIALING)
        return connection
    }
}
