/*
 * Property delegate over SharedPreferences: subclasses give the key, default, optional lifetime
 * and raw read and write, and this base adds expiry and registration. Every access uses the prefs
 * of the receiver when it is a BasketPreferences, else those of BasketPreferences.default.
 */
package app.basket

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty
import kotlin.time.Duration

abstract class PrefsProperty<T> {
    abstract fun key(): String
    abstract fun defaultValue(): Any?
    abstract fun expiry(): Duration?
    abstract fun read(sp: SharedPreferences): Any?
    abstract fun write(sp: SharedPreferences.Editor, newValue: Any?): Any?

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return (thisRef as? BasketPreferences
            ?: BasketPreferences.default).run {
            val sp = prefs.value
            // Expiry lives under a companion key holding epoch millis, and 0 means no expiry; e.g.
            // a 10-minute expiry set at 1,000,000 stores 1,600,000, and a get at 1,600,001 removes
            // both keys before reading.
            val expiredKey = "${key()}_expired_at"
            val expiredAt = sp.getLong(expiredKey, 0L)
            if (expiredAt > 0L && expiredAt < System.currentTimeMillis()) {
                sp.edit {
                    remove(key())
                    remove("${key()}_expired_at")
                }
            }
            @Suppress("UNCHECKED_CAST")
            read(sp) as T
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply() updates the in-memory values at once, so a read right after a set sees the new
        // value; the file is written in the background.
        (thisRef as? BasketPreferences
            ?: BasketPreferences.default).apply {
            prefs.value.edit {
                write(this, value)
                if (expiry() != null) {
                    putLong("${key()}_expired_at", System.currentTimeMillis() + expiry()!!.inWholeMilliseconds)
                }
            }
        }
    }

    fun register(thisRef: Any?, property: KProperty<*>) {
        (thisRef as? BasketPreferences
            ?: BasketPreferences.default).apply {
            // A later delegate with the same key replaces the earlier entry, and that entry is
            // what syncPrefs looks up.
            registry[key()] = this@PrefsProperty
        }
    }
}
