/*
 * Pairs one call theme with a list of contacts.
 */
package com.norletor.privarix.data.model

data class ThemeContact(
    val callTheme: CallTheme,
    val contacts: List<ContactModel>
)
