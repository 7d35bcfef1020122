package app.contacts

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.http.plugins.CombineContacts
import app.items.UIContactModel
import com.norletor.privarix.data.model.ContactModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The contact picker's state: the device's contacts matching the search, the ids the user
 * selected, and the list grouped by first letter. The back and add buttons are handed on to the
 * screen as [actions]: [ACTION_BACK] or [ACTION_APPLY].
 */
class ContactViewModel(private val context: Context) : ViewModel() {

    val contacts = MutableStateFlow<List<ContactModel>>(emptyList())

    val selection = MutableStateFlow<Set<Long>>(emptySet())

    val groupedContacts = MutableStateFlow<Map<String, List<UIContactModel>>>(emptyMap())

    val contactItems: StateFlow<List<UIContactModel>> =
        contacts.combine(selection, CombineContacts).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val actions = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** How many times the add button was pressed. */
    var addCount = 0
        private set

    private var loadJob: Job? = null

    init {
        getContactList("")
    }

    /** Loads the contacts whose name or number contains [query] (all of them for an empty one). */
    fun getContactList(query: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val all = try {
                J7.o_2(context).a().b().map { contact ->
                    val name = contact.c.firstNotNullOfOrNull { it.name }
                    val phone = contact.c.flatMap { it.phones }.firstOrNull()?.h.orEmpty()
                    ContactModel(contact.a, listOfNotNull(name?.g, name?.i).joinToString(" "), phone)
                }
            } catch (e: SecurityException) {
                emptyList()
            }
            withContext(Dispatchers.Main) {
                contacts.value = all.filter {
                    query.isBlank() || it.name.contains(query.trim(), true) || it.phone.contains(query.trim())
                }
            }
        }
    }

    /** Selects the contact, or unselects it when it was selected. */
    fun toggle(id: Long) {
        selection.update { if (id in it) it - id else it + id }
    }

    fun requestBack() {
        actions.tryEmit(ACTION_BACK)
    }

    fun incrementAddCounter() {
        addCount++
    }

    fun onAddClicked() {
        actions.tryEmit(ACTION_APPLY)
    }

    companion object {
        const val ACTION_BACK = 0
        const val ACTION_APPLY = 1
    }
}
