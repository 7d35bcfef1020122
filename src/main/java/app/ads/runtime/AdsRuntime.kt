package app.ads.runtime

import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdManager
import app.ads.AppOpenManager
import app.lifecycle.PluginRegistry
import app.logging.TagLogger
import app.remote.RemoteConfigSync
import haki.config.HakiConfig
import haki.config.MediationConfigs
import sdk.AdsSdk
import java.util.concurrent.atomic.AtomicBoolean
import app.analytics.AdManager as Ads

/**
 * Starts the ad SDK once per process (app.analytics.AdManager does so when first used): builds the
 * ad manager with the application's ad factory, lets App Open follow the app's activities (the
 * application hands them to PluginRegistry's dispatcher) and its return to the foreground, and
 * syncs remote config into the preferences.
 */
object AdsRuntime {
    private val log by TagLogger("HakiAdsRuntime")

    /** Whether the SDK has started. */
    val ready = AtomicBoolean(false)

    init {
        val application = HakiConfig.requireHakiApplication()
        val manager = AdManager().apply {
            adManager = AdsSdk.getInstance().sdkManager
            adProvider = application.createAdFactory(MediationConfigs)
            appOpenManager = AppOpenManager(adManager)
        }
        Ads.ads = manager
        PluginRegistry.addObserver(manager.appOpenManager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(PluginRegistry.dispatcher)
        RemoteConfigSync.start()
        Ads.initialized = true
        ready.set(true)
        log.i("Ads SDK ready: ${manager.adProvider.configs.map { it.network }}")
    }
}
