package app.analytics

import adfactory.AdFactory
import adfactory.AppOpenAdapter
import adfactory.BannerAdapter
import adfactory.BannerAdaptiveAdapter
import adfactory.BannerAdaptiveRectangleAdapter
import adfactory.BannerCollapsibleAdapter
import adfactory.InterstitialAdapter
import adfactory.NativeAdapter
import adfactory.RewardedAdapter
import app.ads.interceptor.AdAnalyticsInterceptor
import app.ads.interceptor.AdFrequencyInterceptor
import app.ads.interceptor.AdGuardInterceptor
import app.ads.interceptor.AdLoaderInterceptor
import app.ads.interceptor.AdReloadInterceptor
import app.ads.interceptor.DebugInterceptor
import app.ads.interceptor.PlacementEventInterceptor
import app.ads.placement.Placement
import app.ads.runtime.AdsRuntime
import haki.config.HakiConfig as ProjectConfigSync
import haki.config.MediationConfigs
import app.ads.runtime.AdsRuntime as SdkStatus
import app.logging.Logs
import app.logging.TagLogger
import app.remote.RemotePlacementConfig
import com.android.haki.ads.base.Ad
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AppOpen
import com.android.haki.ads.base.Banner
import com.android.haki.ads.base.BannerAdaptive
import com.android.haki.ads.base.BannerAdaptiveRectangle
import com.android.haki.ads.base.BannerCollapsible
import com.android.haki.ads.base.EmptyAd
import com.android.haki.ads.base.Interstitial
import com.android.haki.ads.base.Native
import com.android.haki.ads.base.Network
import com.android.haki.ads.base.Rewarded
import com.android.haki.ads.config.PlacementConfig
import timber.log.Timber

/**
 * Builds placement ads. createAd merges the call arguments with local and remote config into a
 * Placement, and getAd turns that into a wrapped Ad. Because ads is lateinit, reading it before it
 * is assigned throws UninitializedPropertyAccessException.
 */
object AdManager {
    // region AdManager Main Logic
    var initialized = false

    /**
     * Đối tượng chứa các thành phần cốt lõi của AdManager sau khi khởi tạo.
     */
    lateinit var ads: app.ads.AdManager

    val log: Timber.Tree by TagLogger("Haki")

    /**
     * Referencing the AdsRuntime object runs its initializer the first time this object is
     * initialized.
     */
    init {
        // Buộc khởi tạo AdsRuntime cùng với AdManager
        AdsRuntime
    }

    /**
     * Trả về trạng thái sẵn sàng hiện tại của SDK.
     */
    fun isInitialized(): Boolean = SdkStatus.ready.get()

    @JvmStatic
    fun getInstance(): app.ads.AdManager = ads

    fun instance(): app.ads.AdManager = ads

    /** The ads' core, as a property. */
    val instance: app.ads.AdManager
        @JvmName("instanceValue") get() = ads

    /** The ad step of a screen flow at [placementId], shown through [ads]. */
    fun createAdAction(ads: app.ads.AdManager, placementId: String, adType: AdType, isEnable: Boolean, frequency: Long) =
        AdAction(ads, placementId, adType, isEnable, frequency)

    fun logScreen(screenName: String) = Analytics.logScreen(screenName)
    // endregion

    // region Public API
    fun createAd(
        placementId: String,
        adType: AdType = AdType.EMPTY,
        isEnable: Boolean = true,
        adNetwork: Network? = null,
        unitId: String? = null,
        frequency: Long? = null
    ): Ad {
        // Tạo ra một đối tượng builder để cấu hình quảng cáo
        val builder = Placement(placementId).apply {
            // The call arguments only seed the placement. The update calls below may replace each
            // value with one from local or remote config.
            this.isEnable.set(isEnable)
            this.adType.set(adType)
            network.set(adNetwork)
            this.unitId.set(unitId)
            time.set(frequency)
        }

        // Kiểm tra nếu ads chưa được khởi tạo thì không thể tạo quảng cáo
        ads.let { adManager ->
            // Lấy thông tin từ cấu hình cục bộ và just logs
            val localConfig = ProjectConfigSync.placements.firstOrNull { it.id == builder.id }
            // Both lookups match on the placement id, and firstOrNull gives null when no entry has
            // it. That null is then passed into every update call as a missing source.
            Logs.step("Lấy thông tin placement từ local: $localConfig", builder.log)

            // Lấy thông tin từ cấu hình từ xa (primary placements) và just logs
            val remotePrimaryConfig = ProjectConfigSync.primaryPlacementsConfig.placements.firstOrNull { it.id == builder.id }
            Logs.step("Lấy thông tin placement từ remote 'primary_placements' : $remotePrimaryConfig", builder.log)

            // Lấy thông tin từ cấu hình từ xa (remote key), mặc định là cấu hình primary, và just logs
            val remoteKeyConfig: PlacementConfig? by RemotePlacementConfig(builder.id, remotePrimaryConfig)
            remoteKeyConfig // Đọc giá trị từ remote key một lần trước khi log
            Logs.step("Lấy thông tin placement từ remote key '${builder.id}' : $remoteKeyConfig", builder.log)

            // Cập nhật trạng thái isEnable của builder dựa trên cấu hình cục bộ và từ xa
            builder.isEnable.update(
                localConfig?.enable,
                remotePrimaryConfig?.enable,
                remoteKeyConfig?.enable
            )

            // Cập nhật loại quảng cáo dựa trên cấu hình cục bộ và từ xa
            builder.adType.update(
                localConfig?.adType,
                remotePrimaryConfig?.adType,
                remoteKeyConfig?.adType
            )

            // Cập nhật mạng quảng cáo dựa trên cấu hình cục bộ và từ xa
            builder.network.update(
                localConfig?.network(),
                remotePrimaryConfig?.network(),
                remoteKeyConfig?.network()
            )

            // Cập nhật ID đơn vị quảng cáo dựa trên cấu hình cục bộ và từ xa
            builder.unitId.update(
                localConfig?.unitId,
                remotePrimaryConfig?.unitId,
                remoteKeyConfig?.unitId
            )

            // Cập nhật tần suất quảng cáo dựa trên cấu hình cục bộ và từ xa
            builder.time.update(
                localConfig?.frequency,
                remotePrimaryConfig?.frequency,
                remoteKeyConfig?.frequency
            )

            // Log kết quả sau khi cập nhật cấu hình từ xa
            Logs.step("Placement ${builder.id} sau khi update remote config: ${builder}", builder.log)
            // Gọi phương thức getAd để lấy quảng cáo dựa trên cấu hình đã cập nhật
            return getAd(builder)
        }

    }

    // endregion
    private fun getAd(
        placement: Placement
    ): Ad {
        // Kiểm tra placement trước khi request ad
        ads.let { adManager ->
            Logs.step("Kiểm tra placement trước khi request ad", adManager.log)
            // Checks run in a fixed order: the global switch, then the per-type remote flag, then
            // the placement's own flag. The first one that fails decides which EmptyAd subtype is
            // returned, and no adapter is built.
            if (!adManager.enabled) {
                val message = "HakiAdManager is disabled by HakiAdManager.enable.value"
                Logs.rejected("HakiAdManager is disabled by HakiAdManager.enable.value=FALSE", adManager.log)
                return EmptyAd.LocalDisabled(message)
            }
            val adEnableConfig = ProjectConfigSync.enableConfig
            // EMPTY is never blocked here. This when has no else branch, so a new AdType value
            // must be added both here and in the adapter when below.
            val check = when (placement.adType.value) {

                AdType.BANNER -> adEnableConfig.BANNER
                AdType.BANNER_ADAPTIVE -> adEnableConfig.BANNER_ADAPTIVE
                AdType.BANNER_ADAPTIVE_RECTANGLE -> adEnableConfig.BANNER_ADAPTIVE_RECTANGLE
                AdType.BANNER_COLLAPSIBLE_TOP -> adEnableConfig.BANNER_COLLAPSIBLE_TOP
                AdType.BANNER_COLLAPSIBLE_BOTTOM -> adEnableConfig.BANNER_COLLAPSIBLE_BOTTOM
                AdType.NATIVE -> adEnableConfig.NATIVE
                AdType.INTERSTITIAL -> adEnableConfig.INTERSTITIAL
                AdType.APP_OPEN -> adEnableConfig.APP_OPEN
                AdType.REWARDED -> adEnableConfig.REWARDED
                AdType.EMPTY -> true
            }

            if (!check) {
                val message = "Placement is deactivated by remote config // by adType"
                Logs.rejected("${placement.id} is deactivated by remote config", adManager.log)
                return EmptyAd.RemoteDisabled(message)
            }
            if (!placement.isEnable.value) {
                val message =  "Placement is deactivated by placement.enable.get()"
                Logs.rejected("${placement.id} is deactivated by placement.enable.get()", adManager.log)
                return EmptyAd.PlacementDisabled(message)
            }
            // Request ad
            val factory = adManager.adProvider
            val adNetwork = placement.network.value
            val adId = placement.unitId.value
            val adType = placement.adType.value
            // An empty unit id leaves originalAd null. Each branch below then falls back to the ad
            // object from the chosen network config.
            val originalAd = if (adId.isNullOrEmpty()) null else AdFactory.createAd(adNetwork, adType, adId)

            // Chọn cấu hình theo mạng quảng cáo, nếu không có thì dùng mạng mặc định, cuối cùng là cấu hình đầu tiên
            val config =
                factory.configs.firstOrNull { config -> adNetwork == config.network }
                    ?: factory.configs.firstOrNull { config -> MediationConfigs.haki_mediation == config.network }
                    ?: factory.configs.first()

            // Each cast throws ClassCastException when the ad object does not implement the type
            // that matches adType.
            val ad = when (adType) {
                AdType.EMPTY -> adType.emptyAd()
                AdType.BANNER ->
                    BannerAdapter(
                        (originalAd ?: config.banner.first) as Banner,
                        config.banner.second,
                    )
                AdType.BANNER_ADAPTIVE ->
                    BannerAdaptiveAdapter(
                        (originalAd ?: config.bannerAdaptive.first) as BannerAdaptive,
                        config.bannerAdaptive.second,
                    )
                AdType.BANNER_ADAPTIVE_RECTANGLE ->
                    BannerAdaptiveRectangleAdapter(
                        (originalAd ?: config.bannerAdaptiveRectangle.first) as BannerAdaptiveRectangle,
                        config.bannerAdaptiveRectangle.second,
                    )
                AdType.BANNER_COLLAPSIBLE_TOP ->
                    BannerCollapsibleAdapter(
                        (originalAd ?: config.bannerCollapsibleTop.first) as BannerCollapsible,
                        config.bannerCollapsibleTop.second,
                    )
                AdType.BANNER_COLLAPSIBLE_BOTTOM ->
                    BannerCollapsibleAdapter(
                        (originalAd ?: config.bannerCollapsibleBottom.first) as BannerCollapsible,
                        config.bannerCollapsibleBottom.second,
                    )
                AdType.NATIVE ->
                    NativeAdapter(
                        (originalAd ?: config.nativeAd.first) as Native,
                        config.nativeAd.second,
                    )
                AdType.INTERSTITIAL ->
                    InterstitialAdapter((originalAd ?: config.interstitial.first) as Interstitial, config.interstitial.second)
                AdType.APP_OPEN ->
                    AppOpenAdapter((originalAd ?: config.appOpen.first) as AppOpen, config.appOpen.second)
                AdType.REWARDED ->
                    RewardedAdapter((originalAd ?: config.rewarded.first) as Rewarded, config.rewarded.second)
            }

            // Each interceptor wraps the previous one. PlacementEventInterceptor therefore sits
            // directly around the adapter, and DebugInterceptor is the outermost layer returned to
            // the caller.
            var newAd: Ad = PlacementEventInterceptor(placement, ad)
            newAd = AdReloadInterceptor(placement, newAd as AdLoaderInterceptor)
            newAd = AdAnalyticsInterceptor(placement, newAd)
            val guardAd = AdGuardInterceptor(placement, newAd)
            newAd = AdFrequencyInterceptor(placement, guardAd)
            newAd = DebugInterceptor(placement, newAd)
            // Type and network are read from the guard layer rather than from the outermost ad.
            Logs.step("Tạo Ad thành công: ${placement.id} ${guardAd.type()} ${guardAd.network()}", adManager.log)
            Logs.detail("Tạo Ad thành công: ${placement.id} ${guardAd.type()} ${guardAd.network()} $newAd", adManager.log)
            return newAd
        }
    }

}
