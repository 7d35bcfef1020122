package app.settings

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds

/** The debug panel's inspector buttons: kind 0 opens the AdMob ad inspector, kind 1 AppLovin's mediation debugger. */
class InspectorAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> MobileAds.openAdInspector(context) { }
            else -> AppLovinSdk.getInstance(context).showMediationDebugger()
        }
    }
}
