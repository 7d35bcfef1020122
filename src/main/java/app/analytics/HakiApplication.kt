/*
 * Stores the application context in a shared holder when the app starts, and builds an ad factory
 * from mediation settings. createAdFactory makes one network config for AdMob and then one for
 * AppLovin. Each config gets an adapter for every ad format, and each adapter wraps an ad created
 * by AdFactory.createAd from the matching unit key. Every banner variant adapter takes the plain
 * banner adapter as its second argument, and every other adapter takes null. Because of this,
 * inside each config the plain banner has to be assigned before the variants.
 */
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
import android.content.pm.ApplicationInfo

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

import app.logging.TagLogger
import logging.logDetail
import logging.logStep
import logging.logSuccess

import timber.log.Timber

/**
 * Base application that keeps the application context and builds the default [AdFactory]
 * for AdMob and AppLovin.
 */
abstract class HakiApplication : Application() {

    /**
     * The Timber tree is tagged "HakiApplication", and the logging helpers in createAdFactory
     * write through it.
     */
    val log: Timber.Tree by TagLogger("HakiApplication")

    override fun onCreate() {
        super.onCreate()
        // This runs after super.onCreate so that the holder is filled before later code in the
        // process asks it for a context.
        AppContextHolder.context = applicationContext
    }

    /** Whether the Haki config logs its choices; on in debuggable builds. */
    open fun isLogEnabled(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Creates a factory for ad types.
     * This method configures default ad units for each network.
     */
    fun createAdFactory(networkConfig: MediationConfigs): AdFactory {
        logStep("Bắt đầu tạo adFactory default từ AndroidManifest va Remote Config", log)
        // The order of this list matters. AdMob is added first and AppLovin last, and the detail
        // logs below read first() and last() on that basis.
        val adapters = mutableListOf<AdNetworkConfig>()

        adapters.add(AdNetworkConfig(Network.ADMOB).apply {
            // Each `as` cast assumes createAd returns the type for the requested AdType. If it
            // returns anything else, a ClassCastException stops the whole factory build.
            interstitial = InterstitialAdapter(AdFactory.createAd(Network.ADMOB, AdType.INTERSTITIAL, networkConfig.haki_admob_interstitial_default) as Interstitial, null)
            rewarded = RewardedAdapter(AdFactory.createAd(Network.ADMOB, AdType.REWARDED, networkConfig.haki_admob_rewarded_default) as Rewarded, null)
            appOpen = AppOpenAdapter(AdFactory.createAd(Network.ADMOB, AdType.APP_OPEN, networkConfig.haki_admob_app_open_default) as AppOpen, null)
            banner = BannerAdapter(AdFactory.createAd(Network.ADMOB, AdType.BANNER, networkConfig.haki_admob_banner_default) as Banner, null)
            // Here `banner` is the property assigned on the line above inside this apply block.
            // Moving this line above that assignment would pass whatever value the property held
            // before.
            bannerAdaptive = BannerAdaptiveAdapter(AdFactory.createAd(Network.ADMOB, AdType.BANNER_ADAPTIVE, networkConfig.haki_admob_banner_adaptive_default) as BannerAdaptive, banner)
            // The rectangle variant reads the same adaptive unit key as the adaptive banner, so
            // only the AdType tells them apart.
            bannerAdaptiveRectangle = BannerAdaptiveRectangleAdapter(AdFactory.createAd(Network.ADMOB, AdType.BANNER_ADAPTIVE_RECTANGLE, networkConfig.haki_admob_banner_adaptive_default) as BannerAdaptiveRectangle, banner)
            // The bottom and top collapsible banners share one unit key and differ only in AdType.
            bannerCollapsibleBottom = BannerCollapsibleAdapter(AdFactory.createAd(Network.ADMOB, AdType.BANNER_COLLAPSIBLE_BOTTOM, networkConfig.haki_admob_banner_collapsible_default) as BannerCollapsible, banner)
            bannerCollapsibleTop = BannerCollapsibleAdapter(AdFactory.createAd(Network.ADMOB, AdType.BANNER_COLLAPSIBLE_TOP, networkConfig.haki_admob_banner_collapsible_default) as BannerCollapsible, banner)
            nativeAd = NativeAdapter(AdFactory.createAd(Network.ADMOB, AdType.NATIVE, networkConfig.haki_admob_native_default) as Native, null)
        })
        logSuccess("Tạo AdFactory admob thành công", log)
        // first() is the AdMob config at this point, because it is the only entry added so far.
        logDetail("Tạo AdFactory admob thành công ${adapters.first()}", log)

        // This mirrors the AdMob block with the AppLovin unit keys, including the shared adaptive
        // and collapsible keys and the banner passed to the variants.
        adapters.add(AdNetworkConfig(Network.APPLOVIN).apply {
            interstitial = InterstitialAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.INTERSTITIAL, networkConfig.haki_applovin_interstitial_default) as Interstitial, null)
            rewarded = RewardedAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.REWARDED, networkConfig.haki_applovin_rewarded_default) as Rewarded, null)
            appOpen = AppOpenAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.APP_OPEN, networkConfig.haki_applovin_app_open_default) as AppOpen, null)
            banner = BannerAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.BANNER, networkConfig.haki_applovin_banner_default) as Banner, null)
            bannerAdaptive = BannerAdaptiveAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.BANNER_ADAPTIVE, networkConfig.haki_applovin_banner_adaptive_default) as BannerAdaptive, banner)
            bannerAdaptiveRectangle = BannerAdaptiveRectangleAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.BANNER_ADAPTIVE_RECTANGLE, networkConfig.haki_applovin_banner_adaptive_default) as BannerAdaptiveRectangle, banner)
            bannerCollapsibleBottom = BannerCollapsibleAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.BANNER_COLLAPSIBLE_BOTTOM, networkConfig.haki_applovin_banner_collapsible_default) as BannerCollapsible, banner)
            bannerCollapsibleTop = BannerCollapsibleAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.BANNER_COLLAPSIBLE_TOP, networkConfig.haki_applovin_banner_collapsible_default) as BannerCollapsible, banner)
            nativeAd = NativeAdapter(AdFactory.createAd(Network.APPLOVIN, AdType.NATIVE, networkConfig.haki_applovin_native_default) as Native, null)
        })
        logSuccess("Tạo AdFactory applovin thành công", log)
        // last() is the AppLovin config, because it was appended after AdMob.
        logDetail("Tạo AdFactory applovin thành công ${adapters.last()}", log)

        // Create and return the AdFactory instance
        return AdFactory(adapters)
    }

}
