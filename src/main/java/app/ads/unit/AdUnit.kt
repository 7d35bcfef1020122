package app.ads.unit

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network

/** One ad unit of a network: what an ad-session event reports it for. */
data class AdUnit(val network: Network?, val unitId: String?, val type: AdType)
