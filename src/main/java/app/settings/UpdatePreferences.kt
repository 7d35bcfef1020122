package app.settings

import prefs.AppPrefs

/** The stored update type, as the update screen's button reads and resets it. */
object UpdatePreferences {
    val updateType: String get() = AppPrefs.updateType

    fun saveUpdateType(type: String) {
        AppPrefs.updateType = type
    }
}
