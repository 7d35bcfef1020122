/*
 * Holds the call-finish screen's state in two StateFlows that the fragment collects,
 * selectedContact and recentContacts, along with plain tap counters. lookUpContact fills
 * selectedContact through the lookupContact extension, and any collector then rebinds.
 */
package app.callfinish

import android.content.Context
import androidx.lifecycle.ViewModel
import app.repository.CallRepository
import app.contacts.model.CallRecord
import kotlinx.coroutines.flow.MutableStateFlow

class CallFinishViewModel(
    val context: Context,
    val repository: CallRepository
): ViewModel() {
    /**
     * Starts as null, so the first collection binds the unknown-contact state until a lookup
     * completes.
     */
    val selectedContact = MutableStateFlow<CallRecord?>(null)

    val recentContacts = MutableStateFlow<List<CallRecord>>(emptyList())

    /** Taps on the finish screen's add-contact, call and message buttons, counted this session. */
    var contactCount = 0
    var publishCount = 0
    var connectCount = 0

    fun incrementContactCount() {
        contactCount++
    }

    fun incrementPublishCount() {
        publishCount++
    }

    fun incrementConnectCount() {
        connectCount++
    }

    suspend fun lookUpContact(phone: String) = lookupContact(phone)
}
