/*
 * Gives the call tests a fake Telecom and a fake contacts store. FakeTelecom's constructor resets
 * the shared call state, builds and binds CallService, and installs a proxy adapter, so ring() and
 * update() work only after it. Answer and hang-up requests are logged and sent straight back as
 * updateCall on the same binder. OneContact answers every contacts query with one fixed contact,
 * and its install() grants READ_CONTACTS and registers it under the contacts authority.
 */
package com.norletor.privarix.service

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.telecom.Call
import android.telecom.InCallService
import android.telecom.ParcelableCall
import callcore.CallUiState
import com.android.internal.telecom.IInCallAdapter
import com.android.internal.telecom.IInCallService
import org.robolectric.Robolectric
import java.lang.reflect.Proxy

/**
 * Telecom as it drives the app's InCallService: binds CallService, hands it its adapter and one
 * call, and answers the app's requests as Telecom would (answer → active, hang-up or reject →
 * disconnected). [requests] keeps each request the app sent, e.g. "playDtmfTone[c1, 5]".
 */
class FakeTelecom(private val number: String = "5550100") {
    val requests = mutableListOf<String>()
    val service: CallService
    private val binder: IInCallService

    init {
        // callState is read through the class, not an instance, so it outlives each service and is
        // reset here before the new one is built.
        CallService.callState.value = CallUiState()
        service = Robolectric.buildService(CallService::class.java).create().get()
        binder = service.onBind(Intent(InCallService.SERVICE_INTERFACE)) as IInCallService
        // Through the proxy, every IInCallAdapter method reaches this one handler, and methods not
        // matched below are only recorded.
        binder.setInCallAdapter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInCallAdapter::class.java)) { _, method, args ->
            requests += method.name + (args?.toList() ?: "")
            when (method.name) {
                "answerCall" -> update(Call.STATE_ACTIVE)
                "disconnectCall", "rejectCall", "rejectCallWithReason" -> update(Call.STATE_DISCONNECTED)
            }
            null
        } as IInCallAdapter)
    }

    /**
     * Every state rebuilds the call with id "c1", so each update names the call that ring() added.
     */
    private fun call(state: Int) = ParcelableCall.ParcelableCallBuilder().setId("c1").setState(state)
        .setHandle(Uri.fromParts("tel", number, null))
        .setChildCallIds(emptyList()).setConferenceableCallIds(emptyList()).createParcelableCall()

    fun ring() = binder.addCall(call(Call.STATE_RINGING))

    fun update(state: Int) = binder.updateCall(call(state))
}

/** The device's contacts for a call: one contact (id 7, Ada Lovelace) with the number 5550100. */
class OneContact : ContentProvider() {
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply {
            val rows = if (uri.pathSegments[0] != "data") listOf(emptyMap()) else listOf(
                mapOf("mimetype" to CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data2" to "Ada", "data3" to "Lovelace"),
                mapOf("mimetype" to CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1" to "5550100")
            )
            val ids = mapOf("_id" to 7, "contact_id" to 7, "raw_contact_id" to 7, "is_primary" to 1)
            // Each column is looked up in the ids merged with the row, and is null when neither
            // has it: projection [_id, data1] gives [7, 5550100] on the phone row and [7, null] on
            // the name row.
            for (row in rows) addRow(projection!!.map { (ids + row)[it] })
        }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        /** The provider, with the contacts permission the user granted the app. */
        fun install(): OneContact {
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
            return Robolectric.setupContentProvider(OneContact::class.java, ContactsContract.AUTHORITY)
        }
    }
}
