// Stand-in for AppLovin's SDK entry (AppLovin is not served here): only its start-up listener.
package com.applovin.sdk

class AppLovinSdk {
    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }
}
