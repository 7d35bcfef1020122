/*
 * Combines the contact list with the current selection and stores the grouped result in the view
 * model.
 */
package app.contacts

import app.http.plugins.CombineContacts
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

// Groups the contacts by the uppercase first letter of their name.
suspend inline fun loadContacts(viewModel: ContactViewModel) =
    viewModel.contacts.combine(viewModel.selection, CombineContacts).collectLatest { list ->
        val groups = list.map { it.contact.name.firstOrNull()?.uppercaseChar() }.distinct().map { char ->
            char?.toString() ?: ""
        }.sortedWith { a, b -> a.compareTo(b) }.associateWith { char ->
            list.filter { (it.contact.name.firstOrNull()?.uppercaseChar()?.toString() ?: "") == char }
        }
        // collectLatest drops an unfinished grouping when new input arrives; e.g. names "bob",
        // "Ann", "al" give keys "A" (Ann, al) then "B" (bob).
        viewModel.groupedContacts.value = groups
    }
