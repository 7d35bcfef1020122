/*
 * Replaces selectedContact with the repository's lookup result for the given phone, null included,
 * and every collector rebinds.
 */
package app.callfinish

internal suspend fun CallFinishViewModel.lookupContact(phone: String) {
        selectedContact.value = repository.lookup(phone)
    }
