/*
 * Copies remote config values into SharedPreferences for keys that are in the registry and, when
 * keysFilter is given, also in that set. The stored type follows the class of each delegate's
 * default value. All writes share one editor that is applied once, and only after that does
 * onUpdated run for each key that was written without error.
 */
package app.basket

import analytics.Analytics

/**
 * Đồng bộ hóa giá trị từ Firebase Remote Config vào SharedPreferences.
 *
 * @param keysFilter Tập hợp key cần đồng bộ; null để đồng bộ mọi key đã đăng ký
 */
internal fun BasketPreferences.syncPrefs(keysFilter: Set<String>?) {
    val prefs = prefs.value.edit()
    // Holds only keys whose write finished without throwing, so onUpdated is never called for a
    // failed key.
    val updatedKeys = mutableListOf<String>()

    val remoteConfig = Analytics.remoteConfig().all

    // 2. Lọc ra chỉ những key remote có trong registry (bỏ qua key lạ)
    val relevantKeys = remoteConfig.filterKeys { key ->
        registry.containsKey(key)
    }

    // 3. Lọc theo keysFilter nếu có
    val keysToSync = if (keysFilter != null) {
        relevantKeys.filterKeys { key -> keysFilter.contains(key) }
    } else {
        relevantKeys
    }

    // 4. Đồng bộ từng key
    keysToSync.forEach { (key, _) ->
        BasketPreferences.log.d("Basket $tag cập nhật key: $key")
        // A failure on one key is logged and recorded, and the loop goes on with the next key.
        try {
            val basketPref = registry[key]!!
            val defaultValue = basketPref.defaultValue()

            val value : Any = when {
                defaultValue is String -> {
                    val stringValue = Analytics.remoteConfig().getString(key)
                    // An empty remote string is not written, so the value already stored stays.
                    if (stringValue.isNotEmpty()) {
                        prefs.putString(key, stringValue)
                    }
                    stringValue
                }
                defaultValue is Boolean -> {
                    val boolValue = Analytics.remoteConfig().getBoolean(key)
                    prefs.putBoolean(key, boolValue)
                    boolValue
                }
                defaultValue is Int -> {
                    // Remote numbers are read as Long and narrowed, so values outside Int range
                    // wrap; e.g. 4294967297 becomes 1.
                    val intValue = Analytics.remoteConfig().getLong(key).toInt()
                    prefs.putInt(key, intValue)
                    intValue
                }
                defaultValue is Long -> {
                    val longValue = Analytics.remoteConfig().getLong(key)
                    prefs.putLong(key, longValue)
                    longValue
                }
                defaultValue is Float || defaultValue == Float -> {
                    // The remote value is read as a Double and narrowed to Float.
                    val floatValue = Analytics.remoteConfig().getDouble(key).toFloat()
                    prefs.putFloat(key, floatValue)
                    floatValue
                }
                else -> {
                    // Any other default type, null included, is stored as a string, just as in the
                    // String branch.
                    val stringValue = Analytics.remoteConfig().getString(key)
                    if (stringValue.isNotEmpty()) {
                        prefs.putString(key, stringValue)
                    }
                    stringValue
                }
            }
            BasketPreferences.log.d("Basket $tag Cập nhật thành công '$key': $value")
            updatedKeys.add(key)
        } catch (e: Exception) {
            BasketPreferences.log.d(e, "Basket $tag Cập nhật thất bại $key")
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // Applying before the callbacks means listeners that read these keys see the new values.
    prefs.apply()
    updatedKeys.forEach { key ->
        try {
            onUpdated?.invoke(key)
        } catch (e: Exception) {
            BasketPreferences.log.d(e, "Basket $tag Cập nhật thất bại $key")
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
