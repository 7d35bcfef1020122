// Stand-in for Firebase Remote Config (not available here): no server is fetched from. The remote
// values are only those a test sets in [FirebaseRemoteConfig.testValues] (reported as
// VALUE_SOURCE_REMOTE); every other key answers with its static default (VALUE_SOURCE_STATIC).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    /** Every value fetched from the server, by key: the values a test set. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = testValues.mapValues { FirebaseRemoteConfigValue(VALUE_SOURCE_REMOTE, it.value) }

    fun getValue(key: String): FirebaseRemoteConfigValue =
        testValues[key]?.let { FirebaseRemoteConfigValue(VALUE_SOURCE_REMOTE, it) } ?: FirebaseRemoteConfigValue(VALUE_SOURCE_STATIC, "")

    fun getString(key: String): String = getValue(key).asString()
    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()
    fun getLong(key: String): Long = getValue(key).asLong()
    fun getDouble(key: String): Double = getValue(key).asDouble()

    /** Fetching ends at once; the values activated are those a test set. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(testValues.isNotEmpty())

    fun activate(): Task<Boolean> = Tasks.forResult(testValues.isNotEmpty())

    private val updateListeners = mutableListOf<ConfigUpdateListener>()

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        updateListeners.add(listener)
    }

    /** A test's own call: the "server" publishes [values], and the update listeners hear their keys. */
    fun publish(values: Map<String, String>) {
        testValues.putAll(values)
        updateListeners.toList().forEach { it.onUpdate(ConfigUpdate(values.keys)) }
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        /** The values the "server" holds, by key; only a test sets them. */
        @JvmStatic
        val testValues: MutableMap<String, String> = mutableMapOf()

        private val config = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = config
    }
}

class FirebaseRemoteConfigValue(val source: Int, private val value: String) {
    fun asString(): String = value
    fun asBoolean(): Boolean = value.equals("true", ignoreCase = true)
    fun asLong(): Long = value.toLongOrNull() ?: 0L
    fun asDouble(): Double = value.toDoubleOrNull() ?: 0.0
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: Exception) {}
}
