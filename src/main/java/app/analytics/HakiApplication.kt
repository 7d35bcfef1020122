package app.analytics

import adfactory.AdFactory
import adfactory.AdNetworkConfig
import adfactory.AppOpenAdapter
import adfactory.BannerAdapter
import adfactory.BannerAdaptiveAdapter
import adfactory.BannerAdaptiveRectangleAdapter
import adfactory.BannerCollapsibleAdapter
import adfactory.InterstitialAdapter
import adfactory.NativeAdapter
import adfactory.RewardedAdapter

import android.app.Application

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AppOpen
import com.android.haki.ads.base.Banner
import com.android.haki.ads.base.BannerAdaptive
import com.android.haki.ads.base.BannerAdaptiveRectangle
import com.android.haki.ads.base.BannerCollapsible
import com.android.haki.ads.base.Interstitial
import com.android.haki.ads.base.Native
import com.android.haki.ads.base.Network
import com.android.haki.ads.base.Rewarded

import common.AppContextHolder

import haki.config.MediationConfigs

import logging.TagLogger
import logging.logDetail
import logging.logStep
import logging.logSuccess

import timber.log.Timber

/**
 * Base application that keeps the application context and builds the default [AdFactory]
 * for AdMob and AppLovin.
 */
abstract class HakiApplication : Application() {

    val log: Timber.Tree by TagLogger("HakiApplication")

    override fun onCreate() {
        super.onCreate()
        // Set after super.onCreate() so code that runs later in the process can read the
        // application context from AppContextHolder.
        AppContextHolder.context = applicationContext
    }

    /**
     * Creates a factory for ad types.
     * This method configures default ad units for each network.
     */
    fun createAdFactory(networkConfig: MediationConfigs): AdFactory {
        logStep("Bắt đầu tạo adFactory default từ AndroidManifest va Remote Config", log)
        val adapters = mutableListOf<AdNetworkConfig>()

        adapters.add(AdNetworkConfig(Network.ADMOB).apply {
            // Each createAd result is cast to its ad type; a mismatched result throws
            // ClassCastException and no factory is returned.
            interstitial = InterstitialAdapter(AdFactory.createAd(Network.ADMOB, AdType.INTERSTITIAL, networkConfig.admobInterstitialDefault) as Interstitial, null)
            rewarded = RewardedAdapter(AdFactory.createAd(Network.ADMOB, AdType.REWARDED, networkConfig.admobRewardedDefault) as Rewarded, null)
            appOpen = AppOpenAdapter(AdFactory.createAd(Network.ADMOB, AdType.APP_OPEN, networkConfig.admobAppOpenDefault) as AppOpen, null)
            // The plain banner adapter must be assigned before the adaptive and collapsible
            // adapters below, because they take it as their second argument.
            banner = BannerAdapter(AdFactory.createAd(Network.ADMOB, AdType.BANNER, networkConfig.admobBannerDefault) as Banner, null)
            bannerAdaptive = BannerAdaptiveAdapter(AdFactory.createAd(Network.ADMOB, AdType.BANNER_ADAPTIVE, networkConfig.admobBannerAdaptiveDefault) as BannerAdaptive, banner)
            // The rectangle variant uses the same adaptive banner unit as bannerAdaptive.
            bannerAdaptiveRectangle = BannerAdaptiveRectangleAdapter(AdFactory.createAd(Network.ADMOB, AdType.BANNER_ADAPTIVE_RECTANGLE, networkConfig.admobBannerAdaptiveDefault) as BannerAdaptiveRectangle, banner)
            // Bottom and top collapsible banners share one collapsible unit and differ only in
            // AdType.
            bannerCollapsibleBottom = BannerCollapsibleAdapter(AdFactory.createAd(Network.ADMOB, AdType.BANNER_COLLAPSIBLE_BOTTOM, networkConfig.admobBannerCollapsibleDefault) as BannerCollapsible, banner)
            bannerCollapsibleTop = BannerCollapsibleAdapter(AdFactory.createAd(Network.ADMOB, AdType.BANNER_COLLAPSIBLE_TOP, networkConfig.admobBannerCollapsibleDefault) as BannerCollapsible, banner)
            nativeAd = NativeAdapter(AdFactory.createAd(Network.ADMOB, AdType.NATIVE, networkConfig.admobNativeDefault) as Native, null)
        })
        logSuccess("Tạo AdFactory admob thành công", log)
        // first() is the AdMob config because it was added to the list first.
        logDetail("Tạo AdFactory admob thành công ${adapters.first()}", log)

        // The AppLovin block mirrors the AdMob one, including the shared adaptive and collapsible
        // units.
        adapters.add(AdNetworkConfig(Network.APPLOVIN).apply {
            interstitial = InterstitialAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.INTERSTITIAL, networkConfig.applovinInterstitialDefault) as Interstitial, null)
            rewarded = RewardedAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.REWARDED, networkConfig.applovinRewardedDefault) as Rewarded, null)
            appOpen = AppOpenAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.APP_OPEN, networkConfig.applovinAppOpenDefault) as AppOpen, null)
            banner = BannerAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.BANNER, networkConfig.applovinBannerDefault) as Banner, null)
            bannerAdaptive = BannerAdaptiveAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.BANNER_ADAPTIVE, networkConfig.applovinBannerAdaptiveDefault) as BannerAdaptive, banner)
            bannerAdaptiveRectangle = BannerAdaptiveRectangleAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.BANNER_ADAPTIVE_RECTANGLE, networkConfig.applovinBannerAdaptiveDefault) as BannerAdaptiveRectangle, banner)
            bannerCollapsibleBottom = BannerCollapsibleAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.BANNER_COLLAPSIBLE_BOTTOM, networkConfig.applovinBannerCollapsibleDefault) as BannerCollapsible, banner)
            bannerCollapsibleTop = BannerCollapsibleAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.BANNER_COLLAPSIBLE_TOP, networkConfig.applovinBannerCollapsibleDefault) as BannerCollapsible, banner)
            nativeAd = NativeAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.NATIVE, networkConfig.applovinNativeDefault) as Native, null)
        })
        logSuccess("Tạo AdFactory applovin thành công", log)
        // last() is the AppLovin config because it was added second.
        logDetail("Tạo AdFactory applovin thành công ${adapters.last()}", log)

        // Create and return the AdFactory instance
        return AdFactory(adapters)
    }

}
