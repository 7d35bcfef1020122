// Stand-in for AppLovin's SDK entry (AppLovin is not served here): its start-up listener, and a
// mediation debugger that has nothing to show.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk {
    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    fun showMediationDebugger() {}

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance
    }
}
