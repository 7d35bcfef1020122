package app.remote

import analytics.Analytics
import app.scope2.GsonHolder
import com.android.haki.ads.config.PlacementConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A placement as the remote config key named by its id describes it (JSON of PlacementConfig);
 * [default] when the key has no remote value or does not parse.
 */
class RemotePlacementConfig(private val key: String, private val default: PlacementConfig?) :
    ReadOnlyProperty<Any?, PlacementConfig?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): PlacementConfig? {
        val value = Analytics.remoteConfig().getValue(key)
        if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) return default
        return runCatching { GsonHolder.GSON.fromJson(value.asString(), PlacementConfig::class.java) }
            .getOrNull() ?: default
    }
}
