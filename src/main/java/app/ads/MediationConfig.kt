/*
 * Holds mutable slots for the Google Mobile Ads initialization status and AppLovin configuration,
 * each null until assigned.
 */
package app.ads

import com.android.haki.ads.base.Network
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus

class MediationConfig(mediation: Network = Network.ADMOB) {
    var initializationStatus: InitializationStatus? = null
    var appLovinConfig: AppLovinSdkConfiguration? = null
}
