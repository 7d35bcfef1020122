// Stand-in for Firebase Remote Config (not available here): no remote values are ever fetched, so
// every key answers with its static default and reports VALUE_SOURCE_STATIC.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    /** Every value fetched from the server, by key; always empty here. */
    val all: Map<String, FirebaseRemoteConfigValue> get() = emptyMap()

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(VALUE_SOURCE_STATIC, "")

    fun getString(key: String): String = getValue(key).asString()
    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()
    fun getLong(key: String): Long = getValue(key).asLong()
    fun getDouble(key: String): Double = getValue(key).asDouble()

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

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
