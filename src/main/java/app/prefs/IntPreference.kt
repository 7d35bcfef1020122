/*
 * Binds a caller-chosen key to an Int in SharedPreferences, using the given default and no expiry
 * constraint.
 */
package app.prefs

import app.basket.PrefsProperty
import constraints.ValueConstraint
import android.content.SharedPreferences

class IntPreference(val key: String, val defaultValue: Int) : PrefsProperty<Int>() {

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
        return store.getInt(key, defaultValue)
    }

    override fun write(store: SharedPreferences.Editor, value: Any?): Any? {
        // Any Number goes through toInt, so a Double is truncated, for example 3.9 is stored as 3.
        return store.putInt(key, (value as Number).toInt())
    }

}
