package app.http.plugins

import app.items.UIContactModel
import com.norletor.privarix.data.model.ContactModel

/** Pairs each contact with whether its id is in the selection. */
val CombineContacts: suspend (List<ContactModel>, Set<Long>) -> List<UIContactModel> = { contacts, selection ->
    contacts.map { UIContactModel(it, it.id in selection) }
}
