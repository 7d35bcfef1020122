package app.remote

import analytics.Analytics
import app.dispatch.MultiDispatchListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import helpers.KeySetHolder

/**
 * Copies remote config into the synced preference files: the fetched keys once at start, then the
 * keys of each config update once it is activated (MultiDispatchListener's onComplete runs syncPrefs).
 */
object RemoteConfigSync : ConfigUpdateListener {
    fun start() {
        val config = Analytics.remoteConfig()
        sync(config.fetchAndActivate(), config.all.keys)
        config.addOnConfigUpdateListener(this)
    }

    override fun onUpdate(configUpdate: ConfigUpdate) = sync(Analytics.remoteConfig().activate(), configUpdate.updatedKeys)

    @Suppress("UNCHECKED_CAST")
    private fun sync(task: Task<Boolean>, keys: Set<String>) {
        (task as Task<Any?>).addOnCompleteListener(MultiDispatchListener(KeySetHolder(HashSet(keys)), 0))
    }
}
