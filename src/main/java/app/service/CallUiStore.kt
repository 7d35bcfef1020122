package app.service

import app.privarix.db.CallThemeDaoHolder
import com.norletor.privarix.data.model.CallTheme

/**
 * The applied call themes: the apply job saves each through [localUserPreferenceProvider], and
 * the in-call screen loads the one for its caller.
 */
class CallUiStore(val localUserPreferenceProvider: CallThemeDaoHolder) {

    /**
     * The theme applied to the contact [contactId], else the theme applied to every caller, or
     * null when none has been applied.
     */
    suspend fun loadTheme(contactId: Int?): CallTheme? =
        contactId?.let { localUserPreferenceProvider.getForContact(it) } ?: localUserPreferenceProvider.getDefault()
}
