package app.analytics

import ads.placement.AnalyticsHolder
import ads.placement.EventParams
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads.loader.requestAd
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import app.ads.pool.SessionResult
import app.lifecycle.LifecycleObserver
import app.lifecycle.PluginRegistry
import common.AppContextHolder
import haki.config.HakiConfig
import timber.log.Timber

/**
 * The app's analytics: logs an event (name and the params its builder adds) to Firebase Analytics
 * and to the registered observers. An event given a callback is also a placement: the ad that the
 * placement config names for it is shown first, and the callback gets that ad's session once it
 * closed or failed (a session that failed at once when no ad is configured).
 */
object Analytics {
    /** Everyone that hears logged events and reported errors. */
    val listeners: List<LifecycleObserver> get() = PluginRegistry.observers

    @JvmStatic
    fun appContext(): Context = AppContextHolder.context

    @JvmStatic
    fun context(): Context = AppContextHolder.context

    @JvmStatic
    fun application(): HakiApplication = HakiConfig.requireHakiApplication()

    @JvmStatic
    fun remoteConfig() = analytics.Analytics.remoteConfig()

    /** The line a failure report writes: [message] and the report's extras. */
    @JvmStatic
    fun describe(bundle: Bundle, message: String): String = "$message $bundle"

    @JvmStatic
    @JvmOverloads
    fun logEvent(eventName: String, params: ((EventParams) -> Any?)? = null, callback: ((AdSession) -> Any?)? = null) =
        logEvent(PluginRegistry.activity, eventName, params, callback)

    /** The Java form with the default-argument [mask] of the Kotlin one. */
    @JvmStatic
    fun logEvent(eventName: String, params: ((EventParams) -> Any?)?, callback: ((AdSession) -> Any?)?, mask: Int) =
        logEvent(eventName, params, callback)

    @JvmStatic
    @JvmOverloads
    fun logEvent(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)? = null, callback: ((AdSession) -> Any?)? = null) =
        logEvent(fragment.activity, eventName, params, callback?.let { cb -> { session: AdSession -> if (fragment.isAdded) cb(session) } })

    @JvmStatic
    fun logEvent(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)?, callback: ((AdSession) -> Any?)?, mask: Int) =
        logEvent(fragment, eventName, params, callback)

    @JvmStatic
    @JvmOverloads
    fun logClick(eventName: String, params: ((EventParams) -> Any?)? = null, onLogged: ((AdSession) -> Any?)? = null) =
        logEvent(eventName, params, onLogged)

    @JvmStatic
    @JvmOverloads
    fun logClick(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)? = null, onLogged: ((AdSession) -> Any?)? = null) =
        logEvent(fragment, eventName, params, onLogged)

    @JvmStatic
    @JvmOverloads
    fun trackClick(eventName: String, params: ((EventParams) -> Any?)? = null, onDone: ((AdSession) -> Any?)? = null) =
        logEvent(eventName, params, onDone)

    @JvmStatic
    @JvmOverloads
    fun trackClick(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)? = null, onDone: ((AdSession) -> Any?)? = null) =
        logEvent(fragment, eventName, params, onDone)

    @JvmStatic
    fun trackClick(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)?, onDone: ((AdSession) -> Any?)?, mask: Int) =
        logEvent(fragment, eventName, params, onDone)

    /** A tapped item: its event logged with [itemPayload]'s params, then [itemAction] run with the ad session. */
    @JvmStatic
    fun itemAction(fragment: Fragment, analyticsEventName: String, itemPayload: ((EventParams) -> Any?)?, itemAction: ((AdSession) -> Any?)?) =
        logEvent(fragment, analyticsEventName, itemPayload, itemAction)

    @JvmStatic
    fun logFragmentEvent(fragment: Fragment, eventName: String, params: ((EventParams) -> Any?)?, callback: ((AdSession) -> Any?)?) =
        logEvent(fragment, eventName, params, callback)

    @JvmStatic
    fun logAppEvent(eventName: String, callback: ((AdSession) -> Any?)?) = logEvent(eventName, null, callback)

    /** A screen shown: logged as its name. */
    @JvmStatic
    fun logScreen(screenName: String) = logEvent(screenName)

    private fun logEvent(activity: Activity?, eventName: String, params: ((EventParams) -> Any?)?, callback: ((AdSession) -> Any?)?) {
        val eventParams = EventParams()
        params?.invoke(eventParams)
        Timber.tag("Analytics").d("$eventName ${eventParams.bundle}")
        AnalyticsHolder.getInstance().logEvent(eventName, eventParams.bundle)
        listeners.toList().forEach { it.onEventRecorded(eventName, null, eventParams.bundle) }
        callback ?: return
        if (activity == null) {
            callback(AdSession().apply { result = SessionResult.FAILED; detail = "No activity for $eventName" })
            return
        }
        requestAd(AdManager.createAd(eventName), activity, AdRequest(null, HakiConfig.getTimeout())) { callback(it) }
    }
}
