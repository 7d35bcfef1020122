/*
 * Implements single-argument callbacks chosen by variant. Each variant casts its argument to the
 * type it expects and returns either Unit or a computed value, and a wrong argument type fails
 * with ClassCastException at the cast. Some variants build debug settings sections: app info, the
 * remote debug server, and AdMob and AppLovin unit ids. Others configure HTTP and JSON clients,
 * pick remote-config variants, rebuild the ad factory, or drive an in-call DTMF keypad. Variant 28
 * builds the keypad from buttons wired to new instances whose variant falls to the else branch, so
 * building the keypad and handling key presses both go through this class.
 */
package app.util

import ads.placement.EventParams
import android.content.Context
import app.ads.MediationConfig
import app.ads.pool.AdRequest
import app.ads.pool.AdRequestState
import app.ads.pool.AdSession
import app.ads.pool.AdSlot
import app.ads.pool.AdVisitor
import app.ads.pool.FullscreenAdBase
import app.analytics.AdManager
import app.analytics.Analytics
import app.call.CallManager
import app.catalog.Catalog
import app.catalog.CatalogEntry
import app.debug.RemoteDebugServer
import app.ext.launchCatching
import app.ext.toDisplayText
import app.incall.DTMFButton
import app.net.NetworkUtils
import app.scope2.GsonHolder
import app.settings.ClipboardAction
import app.settings.DebugSwitchItem
import app.settings.DeferredWorkStarter
import app.settings.InspectorAction
import app.settings.SettingsBuilder
import app.startup.ContextUtils
import com.airbnb.epoxy.EpoxyController
import com.android.haki.ads.config.AdEnableConfig
import com.android.haki.ads.config.PlacementPrimaryConfig
import com.norletor.privarix.service.CallService
import haki.config.HakiConfig
import haki.config.MediationConfigs
import io.github.jan.supabase.postgrest.query.filter.PostgrestFilterBuilder
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.logging.Logging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonBuilder
import timber.log.Timber

/** Small callbacks, one per variant. */
class DebugMenuActions(val variant: Int) : (Any?) -> Any? {

    /**
     * Dispatch depends on variant alone, and each branch's last expression is the result. Branches
     * ending in Unit act only through side effects, while the others return a value the caller
     * uses.
     */
    override fun invoke(o: Any?): Any? = when (variant) {
        0 -> { o as EventParams; Unit }

        1 -> { o as EventParams; Unit }

        2 -> { o as EventParams; Unit }

        3 -> { o as AdVisitor; Unit }

        // Returns a Boolean that is true when the slot is not valid.
        4 -> { o as AdSlot; !o.isValid() }

        5 -> { o as AdSession; Unit }

        6 -> {
            o as AdSession
            // The lock is taken only when isShowing is currently false. If it is already set,
            // nothing changes, and the running release job is left alone.
            val lock = FullscreenAdBase.isShowing
            if (!lock.get()) {
                Timber.tag("AdLock").i("AdLock + locked!")
                lock.set(true)
                // Mirrors the flag into lockedState so that observers of that state also see the
                // lock.
                lock.lockedState.value = true
                // Any earlier release job is cancelled first, so the job started below replaces it
                // in releaseJob.
                lock.releaseJob?.cancel()
                // The wait for release runs through launchCatching on a new scope with the Default
                // dispatcher, so the caller is not blocked.
                lock.releaseJob = launchCatching(CoroutineScope(Dispatchers.Default)) {
                    lock.awaitRelease()
                }
            }
            Unit
        }

        // Puts the request back into the IDLE state.
        7 -> { o as AdRequest; o.state = AdRequestState.IDLE; Unit }

        8 -> { o as AdSession; Unit }

        9 -> { o as MediationConfig; Unit }

        10 -> { o as AdSession; Unit }

        11 -> {
            o as EventParams
            Unit
        }

        // Serializes any argument with the shared Gson instance and returns the JSON string.
        12 -> { GsonHolder.GSON.toJson(o) }

        // Identity: returns the argument unchanged.
        13 -> { o }

        14 -> {
            val ctx = o as Context
            val copy = ClipboardAction(ctx, 0)
            // apply returns the builder itself, so the built section is this branch's result.
            SettingsBuilder("Basic Information").apply {
                val version = ContextUtils.versionName(ctx)
                addTextField("App Version", version, version, copy)
                // The GAID row starts with a placeholder, and the handle returned here is what the
                // coroutine below updates.
                val gaid = addTextField("GAID", "Loading...", "Loading...", copy)
                // The fetch runs later on the main dispatcher, so the section is returned before
                // the GAID is known and the row changes in place afterwards.
                CoroutineScope(Dispatchers.Main).launch {
                    DeferredWorkStarter.fetchAndDisplay(gaid, ctx)
                }
            }
        }

        // Debugger Remote Server
        15 -> {
            val ctx = o as Context
            SettingsBuilder("Debugger Remote Server").apply {
                // The switch is bound to RemoteDebugServer.enabled and uses ClipboardAction with
                // 1, whereas the copy actions use 0.
                items.add(DebugSwitchItem(RemoteDebugServer.enabled, ClipboardAction(ctx, 1)))
                val url = "http://${NetworkUtils.localIpAddress(ctx)}:8080"
                addTextField("Remote URL", url, url, ClipboardAction(ctx, 0))
            }
        }

        16 -> {
            val ctx = o as Context
            val copy = ClipboardAction(ctx, 0)
            SettingsBuilder("AdMob Ad Units").apply {
                // Each row is read in its own try block. A failing lookup or a non-String value
                // turns only that row into "Not found in manifest", and the remaining rows still
                // build.
                try {
                    val value = ContextUtils.metaData(ctx, "com.google.android.gms.ads.APPLICATION_ID", "") as String
                    // The shown text goes through toDisplayText, while the raw value is passed as
                    // the next argument.
                    addTextField("Application ID", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Application ID", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_admob_interstitial_default", "ca-app-pub-3940256099942544/1033173712"
                    ) as String
                    addTextField("Interstitial", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Interstitial", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_admob_app_open_default", "ca-app-pub-3940256099942544/9257395921"
                    ) as String
                    addTextField("App Open", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("App Open", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_admob_rewarded_default", "ca-app-pub-3940256099942544/5224354917"
                    ) as String
                    addTextField("Rewarded", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Rewarded", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_admob_banner_default", "ca-app-pub-3940256099942544/6300978111"
                    ) as String
                    addTextField("Banner", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Banner", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_admob_banner_adaptive_default", "ca-app-pub-3940256099942544/9214589741"
                    ) as String
                    addTextField("Banner Adaptive", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Banner Adaptive", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_admob_banner_collapsible_default", "ca-app-pub-3940256099942544/2014213617"
                    ) as String
                    addTextField("Banner Collapsible", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Banner Collapsible", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_admob_native_default", "ca-app-pub-3940256099942544/2247696110"
                    ) as String
                    addTextField("Native", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Native", "Not found in manifest", "", copy)
                }
                try {
                    // A failure while adding the inspector button is swallowed, so the section is
                    // still returned.
                    addButton("Open Admob Inspector", InspectorAction(ctx, 0))
                } catch (e: Exception) {
                }
            }
        }

        17 -> {
            val ctx = o as Context
            val copy = ClipboardAction(ctx, 0)
            // Same layout as the AdMob section, but with AppLovin meta-data keys and
            // InspectorAction with 1 instead of 0.
            SettingsBuilder("AppLovin Ad Units").apply {
                try {
                    val value = ContextUtils.metaData(ctx, "applovin.sdk.key", "") as String
                    addTextField("SDK Key", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("SDK Key", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_applovin_interstitial_default", "YOUR_APPLOVIN_INTERSTITIAL_ID"
                    ) as String
                    addTextField("Interstitial", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Interstitial", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_applovin_app_open_default", "YOUR_APPLOVIN_APP_OPEN_ID"
                    ) as String
                    addTextField("App Open", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("App Open", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_applovin_rewarded_default", "YOUR_APPLOVIN_REWARDED_ID"
                    ) as String
                    addTextField("Rewarded", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Rewarded", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_applovin_banner_default", "YOUR_APPLOVIN_BANNER_ID"
                    ) as String
                    addTextField("Banner", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Banner", "Not found in manifest", "", copy)
                }
                try {
                    // Banner, Banner Adaptive and Banner Collapsible all pass the same default
                    // value to metaData.
                    val value = ContextUtils.metaData(
                        ctx, "haki_applovin_banner_adaptive_default", "YOUR_APPLOVIN_BANNER_ID"
                    ) as String
                    addTextField("Banner Adaptive", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Banner Adaptive", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_applovin_banner_collapsible_default", "YOUR_APPLOVIN_BANNER_ID"
                    ) as String
                    addTextField("Banner Collapsible", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Banner Collapsible", "Not found in manifest", "", copy)
                }
                try {
                    val value = ContextUtils.metaData(
                        ctx, "haki_applovin_native_default", "YOUR_APPLOVIN_NATIVE_ID"
                    ) as String
                    addTextField("Native", toDisplayText(value), value, copy)
                } catch (e: Exception) {
                    addTextField("Native", "Not found in manifest", "", copy)
                }
                try {
                    addButton("Open Applovin Inspector", InspectorAction(ctx, 1))
                } catch (e: Exception) {
                }
            }
        }

        18 -> {
            val filter = o as PostgrestFilterBuilder
            // Adds the equality filter isTrending = true to the query being built.
            filter.eq("isTrending", true)
            Unit
        }

        19 -> {
            o as Catalog
            // Returns eight entries in this fixed order, which interleaves core, optional and
            // special entries instead of grouping them. The Catalog argument is only type-checked.
            listOf<CatalogEntry>(
                Catalog.core.first,
                Catalog.core.second,
                Catalog.optional.second,
                Catalog.optional.third,
                Catalog.optional.first,
                Catalog.special.entry,
                Catalog.core.third,
                Catalog.core.fourth,
            )
        }

        20 -> {
            o as Int
            Unit
        }

        21 -> {
            o as Catalog
            // Returns a one-element list holding the nested core item.
            listOf(Catalog.core.nested.item)
        }

        22 -> {
            o as HttpClientConfig<*>
            // Installs Ktor's Logging plugin into the client configuration.
            o.install(Logging)
            Unit
        }

        23 -> {
            o as JsonBuilder
            // Makes the JSON lenient. Unknown keys are ignored when decoding, and properties equal
            // to their defaults are left out when encoding. A null for a non-null property or an
            // unknown enum value is replaced by the property's default.
            o.ignoreUnknownKeys = true
            o.encodeDefaults = false
            o.coerceInputValues = true
            Unit
        }

        24 -> {
            // Only logs; the argument is ignored.
            Timber.d("Feedback added successfully!")
            Unit
        }

        25 -> {
            val config = o as AdEnableConfig
            // Picks the variant whose version equals the app's versionName, ignoring case. For
            // example, versionName "2.3.0-RC" matches a variant with version "2.3.0-rc". If
            // variants is null or nothing matches, the whole config is returned.
            config.variants?.let { variants ->
                variants.firstOrNull {
                    it.version.equals(ContextUtils.versionName(Analytics.appContext()), ignoreCase = true)
                } ?: config
            } ?: config
        }

        26 -> {
            o as PlacementPrimaryConfig
            // A disabled placement becomes the shared HakiConfig.disabledPlacement object, and an
            // enabled one is returned as is.
            if (!o.enable) HakiConfig.disabledPlacement else o
        }

        27 -> {
            val unitId = o as String
            HakiConfig.logger.i("Thay đổi unitId: $unitId, tạo lại adFactory.. ")
            // The unit id is only logged. The new provider is built from MediationConfigs.selected
            // and replaces AdManager's current provider.
            AdManager.getInstance().adProvider = HakiConfig.adFactoryProvider().create(MediationConfigs.selected)
            Unit
        }

        28 -> {
            val controller = o as EpoxyController
            // Labels follow a phone keypad, mapping each digit to its letters. '0' shows "+", and
            // '1', '*' and '#' have no letters.
            val labels = listOf(
                '1' to "",
                '2' to "ABC",
                '3' to "DEF",
                '4' to "GHI",
                '5' to "JKL",
                '6' to "MNO",
                '7' to "PQRS",
                '8' to "TUV",
                '9' to "WXYZ",
                '*' to "",
                '0' to "+",
                '#' to "",
            )
            // Buttons are added in list order, and each gets its own DebugMenuActions(29), which
            // lands in the else branch when pressed.
            for ((k, v) in labels) {
                controller.add(DTMFButton(k, v, DebugMenuActions(29)))
            }
            Unit
        }

        else -> {
            // Reached for variant 29 and for any variant not listed above; the argument is the
            // pressed key.
            val key = o as Char

            val call = CallManager.getInstance().call
            // The tone is played and stopped at once on the current call, and both calls are
            // skipped when there is no call.
            call?.playDtmfTone(key)
            call?.stopDtmfTone()
            // update retries its lambda if the state changed in between, so concurrent presses are
            // not lost. For example, dialedDigits "12" plus '3' becomes "123". Digits are appended
            // even when there is no active call.
            CallService.callState.update {
                it.copy(dialedDigits = it.dialedDigits + key)
            }
            Unit
        }
    }

    companion object {
        /** haki_enable's read step: the variant of the AdEnableConfig for this app version. */
        @JvmField
        val enableAllAds = DebugMenuActions(25)

        /** haki_primary_placements' read step: a disabled config reads as HakiConfig.disabledPlacement. */
        @JvmField
        val usePlacements = DebugMenuActions(26)

        /** MediationConfigs' step for a changed unit id: rebuilds the ad factory. */
        @JvmField
        val enableMediation = DebugMenuActions(27)
    }
}
