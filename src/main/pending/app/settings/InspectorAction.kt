package app.settings

import android.content.Context
import com.google.android.gms.ads.MobileAds

/** The AdMob panel's "Open Admob Inspector" button (kind 0): opens the ad inspector. */
class InspectorAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        MobileAds.openAdInspector(context) { }
    }
}
