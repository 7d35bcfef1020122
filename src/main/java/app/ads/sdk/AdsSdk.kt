package app.ads.sdk

/** The ad SDK's entry point under the name the ad code imports. */
typealias AdsSdk = sdk.AdsSdk

/** Options the SDK hands to an observer when an event handler is registered. */
class AdsSdkOptions(val debug: Boolean)
