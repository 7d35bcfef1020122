/*
 * Binds a caller-chosen key to a String in SharedPreferences, using the given default and no
 * expiry constraint.
 */
package app.prefs

import app.basket.PrefsProperty
import constraints.ValueConstraint
import android.content.SharedPreferences

class StringPreference(val key: String, val defaultValue: String) : PrefsProperty<String>() {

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
        val value = store.getString(key, defaultValue)
        // Keeps the result non-null even if the store hands back null, giving an empty string in
        // that case.
        return value ?: ""
    }

    override fun write(store: SharedPreferences.Editor, value: Any?): Any {
        return store.putString(key, value as String)
    }

}
