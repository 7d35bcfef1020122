/*
 * Preference store named network-configs that holds the mediation network choice and, for each ad
 * format, a default unit id for AdMob and for AppLovin. Each unit-id default comes from
 * readConfigValue on the HakiApplication. That call uses a key equal to the preference name and a
 * literal string as its second argument, and its result becomes the TypedPreference default. Every
 * default is computed during object initialization and calls requireHakiApplication, so the object
 * throws if the application context is not yet set. The init block sets fallback to
 * DebugMenuActions.enableMediation.
 */
package haki.config

import com.android.haki.ads.base.Network
import app.util.DebugMenuActions
import app.prefs.TypedPreference
import extensions.readConfigValue
import logging.logMessage
import app.basket.BasketPreferences
import java.util.Locale

object MediationConfigs : BasketPreferences("network-configs") {

    /**
     * Declared before the properties, so fallback is already set when their initializers run,
     * because Kotlin runs initializers and init blocks in declaration order.
     */
    init {
        fallback = DebugMenuActions.enableMediation
    }

    // Russian language or country uses AppLovin, everything else AdMob.
    var haki_mediation by TypedPreference("haki_mediation", HakiConfig.requireHakiApplication().let { application ->
        val locale = application.resources.configuration.locales[0]
        // Logs the first locale of the configuration, passing the application's isLogEnabled flag.
        logMessage("Hiện tại locale: $locale", application.isLogEnabled())
        // Lowercased with Locale.ROOT so the comparison does not depend on the device's own locale
        // rules, such as the Turkish dotted i.
        val lang = locale.language.lowercase(Locale.ROOT)

        // Examples: ru-RU picks APPLOVIN through the language, en-RU picks APPLOVIN through the
        // country, and en-US falls through to ADMOB.
        when {
            lang == "ru" -> Network.APPLOVIN
            locale.country.lowercase(Locale.ROOT) == "ru" -> Network.APPLOVIN
            else -> Network.ADMOB
        }.also {
            logMessage("Mediation local: $it", application.isLogEnabled())
        }
    })

    /**
     * Each AdMob preference passes its own name as the readConfigValue key, so remote and stored
     * values share one key per format.
     */
    var haki_admob_interstitial_default by TypedPreference(
        "haki_admob_interstitial_default",
        HakiConfig.requireHakiApplication().readConfigValue(
            "haki_admob_interstitial_default",
            "ca-app-pub-3940256099942544/1033173712"
        )
    )

    var haki_admob_app_open_default by TypedPreference(
        "haki_admob_app_open_default",
        HakiConfig.requireHakiApplication().readConfigValue(
            "haki_admob_app_open_default",
            "ca-app-pub-3940256099942544/9257395921"
        )
    )

    var haki_admob_rewarded_default by TypedPreference(
        "haki_admob_rewarded_default",
        HakiConfig.requireHakiApplication().readConfigValue(
            "haki_admob_rewarded_default",
            "ca-app-pub-3940256099942544/5224354917"
        )
    )

    var haki_admob_banner_default by TypedPreference(
        "haki_admob_banner_default",
        HakiConfig.requireHakiApplication().readConfigValue(
            "haki_admob_banner_default",
            "ca-app-pub-3940256099942544/6300978111"
        )
    )

    var haki_admob_banner_adaptive_default by TypedPreference(
        "haki_admob_banner_adaptive_default",
        HakiConfig.requireHakiApplication().readConfigValue(
            "haki_admob_banner_adaptive_default",
            "ca-app-pub-3940256099942544/9214589741"
        )
    )

    var haki_admob_banner_collapsible_default by TypedPreference(
        "haki_admob_banner_collapsible_default",
        HakiConfig.requireHakiApplication().readConfigValue(
            "haki_admob_banner_collapsible_default",
            "ca-app-pub-3940256099942544/2014213617"
        )
    )

    var haki_admob_native_default by TypedPreference(
        "haki_admob_native_default",
        HakiConfig.requireHakiApplication().readConfigValue(
            "haki_admob_native_default",
            "ca-app-pub-3940256099942544/2247696110"
        )
    )

    /**
     * The AppLovin defaults use the same key scheme, with a literal string as the second argument
     * instead of an AdMob unit id.
     */
    var haki_applovin_interstitial_default by TypedPreference(
        "haki_applovin_interstitial_default",
        HakiConfig.requireHakiApplication().readConfigValue("haki_applovin_interstitial_default", "APPLOVIN_INTERSTITIAL_AD_UNIT_ID")
    )

    var haki_applovin_app_open_default by TypedPreference(
        "haki_applovin_app_open_default",
        HakiConfig.requireHakiApplication().readConfigValue("haki_applovin_app_open_default", "APPLOVIN_APP_OPEN_AD_UNIT_ID")
    )

    var haki_applovin_rewarded_default by TypedPreference(
        "haki_applovin_rewarded_default",
        HakiConfig.requireHakiApplication().readConfigValue("haki_applovin_rewarded_default", "APPLOVIN_REWARDED_AD_UNIT_ID")
    )

    var haki_applovin_banner_default by TypedPreference(
        "haki_applovin_banner_default",
        HakiConfig.requireHakiApplication().readConfigValue("haki_applovin_banner_default", "APPLOVIN_BANNER_AD_UNIT_ID")
    )

    /**
     * The adaptive and collapsible banner defaults pass the same literal as the plain AppLovin
     * banner, so all three resolve alike unless the config holds a value under their own keys.
     */
    var haki_applovin_banner_adaptive_default by TypedPreference(
        "haki_applovin_banner_adaptive_default",
        HakiConfig.requireHakiApplication().readConfigValue("haki_applovin_banner_adaptive_default", "APPLOVIN_BANNER_AD_UNIT_ID")
    )

    var haki_applovin_banner_collapsible_default by TypedPreference(
        "haki_applovin_banner_collapsible_default",
        HakiConfig.requireHakiApplication().readConfigValue("haki_applovin_banner_collapsible_default", "APPLOVIN_BANNER_AD_UNIT_ID")
    )

    /**
     * Native is the last format and follows the same key and literal pattern as the other AppLovin
     * defaults.
     */
    var haki_applovin_native_default by TypedPreference(
        "haki_applovin_native_default",
        HakiConfig.requireHakiApplication().readConfigValue("haki_applovin_native_default", "APPLOVIN_NATIVE_AD_UNIT_ID")
    )

    /** The mediation config in use; there is one. */
    val selected get() = this
}
