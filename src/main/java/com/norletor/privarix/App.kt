package com.norletor.privarix

import app.analytics.AdManager
import app.analytics.HakiApplication
import app.lifecycle.PluginRegistry
import timber.log.Timber

/** The app's Application: feeds activity lifecycle and start-up events to the plugin registry. */
class App : HakiApplication() {

    override fun onCreate() {
        super.onCreate()
        if (isLogEnabled()) Timber.plant(Timber.DebugTree())
        registerActivityLifecycleCallbacks(PluginRegistry.dispatcher)
        PluginRegistry.dispatcher.onApplicationCreated(this)
        // Loads the ad manager (and its runtime, which registers App Open) at start.
        AdManager.isInitialized()
    }
}
