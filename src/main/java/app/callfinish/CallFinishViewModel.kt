package app.callfinish

import android.content.Context
import androidx.lifecycle.ViewModel
import app.ads.pool.CallRepository
import app.contacts.model.CallRecord
import kotlinx.coroutines.flow.MutableStateFlow

class CallFinishViewModel(
    val context: Context,
    val repository: CallRepository
): ViewModel() {
    /**
     * Starts null, so the screen first shows the unknown-contact state.
     */
    val selectedContact = MutableStateFlow<CallRecord?>(null)

    /**
     * Starts empty until a list is assigned.
     */
    val recentContacts = MutableStateFlow<List<CallRecord>>(emptyList())

}
