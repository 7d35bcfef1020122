/*
 * Pairs a contact with whether it is selected in the UI.
 */
package app.items

import com.norletor.privarix.data.model.ContactModel

data class UIContactModel(
    val contact: ContactModel,
    val isSelected: Boolean
)
