package app.ads

import app.analytics.AdManager
import com.android.haki.ads.base.Ad
import com.android.haki.ads.base.AdType

/** The placement ad for [placementId], built by the ad manager from the placements config. */
fun sdk.AdsSdk.Companion.adFor(placementId: String, type: AdType): Ad = AdManager.createAd(placementId, type)
