/*
 * Holds ad settings and app-update fields as preference-backed properties with defaults. On first
 * access the object reads res/raw/placements.json through the HakiApplication and parses it with
 * Gson into a PlacementPrimaryConfig. That parsed value becomes the default of
 * haki_primary_placements. requireHakiApplication throws unless AppContextHolder.context is a
 * HakiApplication, so nothing here may be touched before that context is set. Several preferences
 * take a fallback from DebugMenuActions.
 */
package haki.config

import adfactory.AdFactory
import common.AppContextHolder
import com.android.haki.ads.config.AdEnableConfig
import com.android.haki.ads.config.PlacementPrimaryConfig
import app.util.DebugMenuActions
import app.prefs.AppUpdateNotifiedTimePreference
import app.prefs.StringPreference
import app.prefs.TypedPreference
import app.analytics.HakiApplication
import app.scope2.GsonHolder
import app.logging.TagLogger
import kotlin.time.Duration.Companion.seconds

object HakiConfig {

    private val log by TagLogger("HakiConfig")

    // Placements bundled in res/raw/placements.json, always enabled.
    private val primaryPlacements = requireHakiApplication().run {
            // getIdentifier returns 0 when no raw resource named placements exists, which leads to
            // the error call below.
            val resId = resources.getIdentifier("placements", "raw", packageName)
            val str = if (resId != 0) {
                val stream = resources.openRawResource(resId)
                // use closes the reader, which also closes the underlying stream.
                val text = stream.bufferedReader().use { it.readText() }
                stream.close()
                text
            } else null

            // Throws IllegalStateException when the resource is missing, which fails
            // initialization of the whole object.
            str ?: error("Khong tim thay R.raw.placements.json")
        }.also {
            // Logs the raw JSON text before it is parsed.
            log.i("haki.json: $it")
        }.let { str ->
            GsonHolder.GSON.fromJson(str, PlacementPrimaryConfig::class.java)
                .apply {
                    enable = true
                }
        }

    var haki_enable by TypedPreference("haki_enable", AdEnableConfig()).apply {
        fallback = DebugMenuActions.enableAllAds
    }

    val haki_primary_placements by TypedPreference(
        "haki_primary_placements",
        primaryPlacements
    ).apply {
        fallback = DebugMenuActions.usePlacements
    }

    var haki_fallback_enabled by TypedPreference("haki_fallback_enabled", true)

    var haki_ad_guard_enabled by TypedPreference("haki_ad_guard_enabled", true)

    var haki_jetpack_compose_enabled by TypedPreference("haki_jetpack_compose_enabled", false)

    /**
     * Timeouts and frequencies are stored as milliseconds: 30 seconds gives 30000, 20 seconds
     * gives 20000, and 0 seconds gives 0.
     */
    var haki_timeout by TypedPreference(
        "haki_timeout",
        30.seconds.inWholeMilliseconds
    )

    var haki_fullscreen_frequency by TypedPreference(
        "haki_fullscreen_frequency",
        20.seconds.inWholeMilliseconds
    )

    var haki_inline_frequency by TypedPreference(
        "haki_inline_frequency",
        0.seconds.inWholeMilliseconds
    )

    /**
     * Pool sizes default to 1 for fullscreen ads and 2 for native ads.
     */
    var haki_pool_size_fullscreen by TypedPreference(
        "haki_pool_size_fullscreen",
        1
    )

    var haki_pool_size_native by TypedPreference(
        "haki_pool_size_native",
        2
    )

    val resourceId = 2131558460

    internal var haki_app_update_last_notified_time by AppUpdateNotifiedTimePreference()
    internal var haki_app_update_type by StringPreference("haki_app_update_type", "none")
    internal val haki_app_update_mode by TypedPreference("haki_app_update_mode", "default")
    internal val haki_app_update_content by TypedPreference(
        "haki_app_update_content",
        "- \uD83D\uDEE0 Fix crash issues\n- \uD83D\uDE80 Improve performance\n- \uD83D\uDD12 Security enhancements\n- \uD83C\uDF89 More exciting features"
    )

    /**
     * The as? cast yields null both for a null context and for another Context type, so either
     * case throws IllegalStateException with this message.
     */
    fun requireHakiApplication(): HakiApplication = AppContextHolder.context as? HakiApplication
        ?: error("Haki has not been initialized.")

    /**
     * Returns the stored value in milliseconds, 30000 by default.
     */
    fun getTimeout() = haki_timeout

    val logger get() = log

    /** The placements of res/raw/placements.json. */
    val placements get() = primaryPlacements.placements

    /** The placements remote config sends, else those of res/raw/placements.json. */
    val primaryPlacementsConfig get() = haki_primary_placements

    val enableConfig get() = haki_enable

    /** What usePlacements gives for primary placements that remote config turned off. */
    val disabledPlacement = PlacementPrimaryConfig(false, emptyList())

    /** Builds the ad factory of the selected mediation config. */
    fun interface AdFactoryProvider {
        fun create(configs: MediationConfigs): AdFactory
    }

    /**
     * The application is looked up each time create runs, not when the provider is built, so a
     * provider made early still throws only at create time if the context is missing.
     */
    fun adFactoryProvider() = AdFactoryProvider { requireHakiApplication().createAdFactory(it) }

    fun setAppUpdateType(type: String) {
        // Writes through the StringPreference delegate, so the new type is persisted.
        haki_app_update_type = type
    }

}
