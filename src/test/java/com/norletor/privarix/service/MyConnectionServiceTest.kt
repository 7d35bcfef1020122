/*
 * Builds MyConnectionService under Robolectric and checks the state of the connection it returns
 * for an incoming and then an outgoing request.
 */
package com.norletor.privarix.service

import android.net.Uri
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.PhoneAccountHandle
import android.content.ComponentName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The connection service sets an incoming connection active and an outgoing one dialing. */
@RunWith(RobolectricTestRunner::class)
class MyConnectionServiceTest {
    @Test
    fun incomingConnectionIsActiveAndOutgoingIsDialing() {
        val service = Robolectric.buildService(MyConnectionService::class.java).create().get()
        // The account handle names the service's own component with id "calls", and one request
        // for tel:5550100 is reused for both directions.
        val account = PhoneAccountHandle(ComponentName(service, MyConnectionService::class.java), "calls")
        val request = ConnectionRequest(account, Uri.fromParts("tel", "5550100", null), null)
        assertEquals(Connection.STATE_ACTIVE, service.onCreateIncomingConnection(account, request).state)
        assertEquals(Connection.STATE_DIALING, service.onCreateOutgoingConnection(account, request).state)
    }
}
