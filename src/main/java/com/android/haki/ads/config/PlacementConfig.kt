package com.android.haki.ads.config

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network

/** One placement as local or remote config describes it. */
data class PlacementConfig(
    val id: String = "",
    val adType: AdType = AdType.EMPTY,
    val enable: Boolean = true,
    val network: Network? = null,
    val unitId: String? = null,
    val frequency: Long? = null,
) {
    fun network(): Network? = network
}

/** The placements shipped with the app (res/raw/placements.json) or sent by remote config. */
data class PlacementPrimaryConfig(
    var enable: Boolean = true,
    val placements: List<PlacementConfig> = emptyList(),
)
