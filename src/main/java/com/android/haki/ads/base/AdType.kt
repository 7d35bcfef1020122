package com.android.haki.ads.base

/** The ad formats; EMPTY asks for no ad at all. */
enum class AdType {
    EMPTY,
    BANNER,
    BANNER_ADAPTIVE,
    BANNER_ADAPTIVE_RECTANGLE,
    BANNER_COLLAPSIBLE_TOP,
    BANNER_COLLAPSIBLE_BOTTOM,
    NATIVE,
    INTERSTITIAL,
    APP_OPEN,
    REWARDED;

    fun isBanner() = name.startsWith("BANNER")

    fun isEmpty() = this == EMPTY

    /** Formats that cover the screen and are shown on demand rather than placed in a view. */
    val isFullscreen get() = this == INTERSTITIAL || this == APP_OPEN || this == REWARDED

    fun emptyAd(): Ad = EmptyAd.Requested("AdType.EMPTY requests no ad")
}
