package prefs

import app.basket.BasketPreferences

/** The preference files that a Remote Config fetch updates, by file name. */
object SyncedPreferences {
    val instances: MutableMap<String, BasketPreferences> = mutableMapOf()
}
