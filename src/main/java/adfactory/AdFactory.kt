package adfactory

import com.android.haki.ads.base.Ad
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network

/** The default ad of each format for each network; AdManager picks one when a placement names no unit. */
class AdFactory(val configs: List<AdNetworkConfig>) {
    companion object {
        /** The ad of [type] for [unitId] on [network] (AdMob when none is named). */
        @JvmStatic
        fun createAd(network: Network?, type: AdType, unitId: String?): Ad =
            if (type.isEmpty()) type.emptyAd() else NetworkAd(network ?: Network.ADMOB, type, unitId)
    }
}

/** The default adapters of one network. */
class AdNetworkConfig(val network: Network) {
    lateinit var interstitial: InterstitialAdapter
    lateinit var rewarded: RewardedAdapter
    lateinit var appOpen: AppOpenAdapter
    lateinit var banner: BannerAdapter
    lateinit var bannerAdaptive: BannerAdaptiveAdapter
    lateinit var bannerAdaptiveRectangle: BannerAdaptiveRectangleAdapter
    lateinit var bannerCollapsibleBottom: BannerCollapsibleAdapter
    lateinit var bannerCollapsibleTop: BannerCollapsibleAdapter
    lateinit var nativeAd: NativeAdapter

    override fun toString() = "AdNetworkConfig($network, banner=${banner.first}, native=${nativeAd.first})"
}
