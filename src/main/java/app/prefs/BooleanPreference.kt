/*
 * Binds a caller-chosen key to a Boolean in SharedPreferences, using the given default and no
 * expiry constraint.
 */
package app.prefs

import app.basket.PrefsProperty
import android.content.SharedPreferences
import constraints.ValueConstraint

class BooleanPreference(val key: String, val defaultValue: Boolean) : PrefsProperty<Boolean>() {

    val constraint: ValueConstraint? = null

    override fun key(): String {
        return this.key
    }

    override fun defaultValue(): Any? {
        return this.defaultValue;
    }

    override fun expiry(): ValueConstraint? {
        return constraint;
    }


    override fun read(store: SharedPreferences): Any? {
        return store.getBoolean(key, defaultValue)
    }

    override fun write(store: SharedPreferences.Editor, value: Any?): Any? {
        // Only a Boolean passes the cast; null or any other type throws before anything is put.
        return store.putBoolean(key, value as Boolean)
    }

}
