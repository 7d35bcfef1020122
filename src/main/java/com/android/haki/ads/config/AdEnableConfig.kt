package com.android.haki.ads.config

/**
 * Which ad formats are on, as a whole and for the app [version] each of [variants] names. Every
 * parameter has a default, so Gson and callers may build it with no arguments.
 */
data class AdEnableConfig(
    val version: String = "",
    val BANNER: Boolean = true,
    val BANNER_ADAPTIVE: Boolean = true,
    val BANNER_ADAPTIVE_RECTANGLE: Boolean = true,
    val BANNER_COLLAPSIBLE_TOP: Boolean = true,
    val BANNER_COLLAPSIBLE_BOTTOM: Boolean = true,
    val NATIVE: Boolean = true,
    val INTERSTITIAL: Boolean = true,
    val APP_OPEN: Boolean = true,
    val REWARDED: Boolean = true,
    val variants: List<AdEnableConfig>? = null,
)
