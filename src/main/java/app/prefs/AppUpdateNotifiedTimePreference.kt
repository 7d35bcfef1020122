/*
 * Binds one fixed SharedPreferences key to a Long, read with getLong and written through an
 * Editor, with no expiry constraint.
 */
package app.prefs

import app.basket.PrefsProperty
import constraints.ValueConstraint
import android.content.SharedPreferences

class AppUpdateNotifiedTimePreference : PrefsProperty<Long>() {

    val key: String
        get() = "haki_app_update_last_notified_time"
    /**
     * Returned by read whenever the key has never been stored.
     */
    val defaultValue: Long = -1
    val constraint: ValueConstraint? = null

    override fun key(): String {
        return this.key
    }

    override fun defaultValue(): Any {
        return this.defaultValue;
    }

    override fun expiry(): ValueConstraint? {
        return constraint;
    }


    override fun read(store: SharedPreferences): Any {
        return store.getLong(key, defaultValue)
    }

    override fun write(store: SharedPreferences.Editor, value: Any?): Any {
        // Any Number is converted, so an Int 5 is stored as 5L; null or a non-number makes the
        // cast throw.
        return store.putLong(key, (value as Number).toLong())
    }

}
