// Stand-in for AppLovin's SDK configuration (AppLovin is not served here): the SDK never starts
// here, so nothing holds one; only the type is named.
package com.applovin.sdk

interface AppLovinSdkConfiguration {
    val countryCode: String
}
