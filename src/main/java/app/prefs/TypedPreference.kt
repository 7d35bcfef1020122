/*
 * Stores a value of any type under one key, putting primitives directly into SharedPreferences and
 * other types as Gson JSON strings. On read, a value from Analytics.remoteConfig() takes
 * precedence over the stored one unless its source is excluded, and every result passes through
 * fallback. Both read and write synchronize on the instance and turn any exception into a log
 * entry and a Crashlytics report instead of throwing.
 */
package app.prefs

import app.basket.PrefsProperty
import analytics.Analytics
import constraints.ValueConstraint
import android.content.SharedPreferences
import com.android.haki.basket.FruitParsingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import timber.log.Timber

class TypedPreference<T : Any>(val key: String, val defaultValue: T) :
    PrefsProperty<T>() {

    val constraint: ValueConstraint? = null
    /**
     * Turns a value into JSON for write's non-primitive path; null stays null.
     */
    val serializer = { value: Any? ->
        value?.let { Gson().toJson(value) }
    }
    /**
     * Rebuilds an object of the default's runtime class from JSON; read calls it only for types
     * outside its primitive branches.
     */
    val deserializer = { value: String? ->
        when (defaultValue) {
            is String, is Number, is Boolean, is Char, is Short, is Double, is Float, is Long, is Int, is Byte -> defaultValue
            else -> Gson().fromJson(value, (defaultValue as T)::class.java)
        }
    }

    /**
     * Applied to every value read returns, including the default on missing or unparseable data;
     * identity unless reassigned.
     */
    var fallback: (Any?) -> Any? = { v -> v }

    override fun key(): String {
        return this.key
    }

    override fun defaultValue(): Any? {
        return this.defaultValue;
    }

    override fun expiry(): ValueConstraint? {
        return constraint;
    }

    @Synchronized
    override fun read(store: SharedPreferences): Any? {
        // An override whose source is 0 or 1 is ignored and the stored value is used
        val overrideValue = Analytics.remoteConfig().getValue(key).takeIf {
            it.source != 1 && it.source != 0
        }
        return try {
            // The branch follows the default's type, not the stored data, so a key written as
            // another type makes the get call throw and lands in the catch.
            fallback(
                when (defaultValue) {
                    is String -> {
                        if (overrideValue != null) overrideValue.asString() else store.getString(key, defaultValue)
                    }
                    is Int -> {
                        overrideValue?.asLong()?.toInt() ?: store.getInt(key, defaultValue)
                    }
                    is Long -> {
                        overrideValue?.asLong() ?: store.getLong(key, defaultValue)
                    }
                    is Float -> {
                        overrideValue?.asDouble()?.toFloat() ?: store.getFloat(key, defaultValue)
                    }
                    is Double -> {
                        // Doubles are kept as Float, so 0.1 comes back as the nearest Float
                        // widened, about 0.10000000149.
                        overrideValue?.asDouble() ?: store.getFloat(key, defaultValue.toFloat()).toDouble()
                    }
                    is Boolean -> {
                        overrideValue?.asBoolean() ?: store.getBoolean(key, defaultValue)
                    }
                    else -> {
                        val storedValue = if (overrideValue != null)
                            overrideValue.asString()
                        else {
                            // With neither an override nor a stored string, this returns from read
                            // itself with the fallback default, skipping the deserializer.
                            store.getString(key, null)
                                ?: return fallback(defaultValue)
                        }
                        deserializer(storedValue)
                    }
                }
            )
        } catch (e: Exception) {
            Timber.e(e, "Parse ${key} failed: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(FruitParsingException(e))
            fallback(defaultValue)
        }
    }

    @Synchronized
    override fun write(store: SharedPreferences.Editor, value: Any?): Any {
        // The put is chosen by the value's runtime type, mirroring read; nothing persists until
        // the caller applies or commits the returned Editor.
        return try {
            when (value) {
                is String -> {
                    store.putString(key, value as String)
                }
                is Int -> {
                    store.putInt(key, value as Int)
                }
                is Long -> {
                    store.putLong(key, value as Long)
                }
                is Float -> {
                    store.putFloat(key, value as Float)
                }
                is Double -> {
                    store.putFloat(key, (value as Double).toFloat())
                }
                is Boolean -> {
                    store.putBoolean(key, value as Boolean)
                }
                else -> {
                    store.putString(key, serializer(value) as String?)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Set ${key} failed: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(FruitParsingException(e))
            Unit
        }
    }

}
