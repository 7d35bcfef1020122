package app.basket

import android.content.SharedPreferences
import common.AppContextHolder
import prefs.SyncedPreferences
import timber.log.Timber

/**
 * A SharedPreferences file whose keys are read and written through [PrefsProperty] delegates;
 * [registry] holds the delegates that syncPrefs may update from Remote Config.
 */
abstract class BasketPreferences(val fileName: String) {
    val tag: String get() = fileName

    val prefs: Lazy<SharedPreferences> = lazy {
        AppContextHolder.context.getSharedPreferences(fileName, 0)
    }

    val registry: MutableMap<String, PrefsProperty<*>> = mutableMapOf()

    var onUpdated: ((String) -> Unit)? = null

    var fallback: ((Any?) -> Any?)? = null

    init {
        SyncedPreferences.instances[fileName] = this
    }

    companion object {
        val log: Timber.Tree get() = Timber.tag("Basket")

        val default: BasketPreferences = object : BasketPreferences("basket-default") {}
    }
}
