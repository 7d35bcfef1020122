/*
 * Each callback has an empty body, so an observer overrides only what it needs and inherits the
 * rest. This one type covers both Android's activity callbacks and androidx's lifecycle-event
 * observer. ErrorLog.observers returns a copy of PluginRegistry.observers as the observers to tell
 * of a failure.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.placement.Placement
import app.ads.pool.AdSession
import app.ads.sdk.AdsSdkOptions
import app.ads.unit.AdUnit
import app.analytics.HakiApplication

/**
 * Hears activity callbacks, process lifecycle events and ad-session events; PluginRegistry fans
 * them out to every registered observer. Every member does nothing unless overridden.
 */
interface LifecycleObserver : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    fun dispatchActivityEvent(activity: Activity, event: Lifecycle.Event) {}
    /**
     * The application may be null, and the registry is passed in so the observer can reach it from
     * this callback.
     */
    fun onAppAttached(app: HakiApplication?, handler: PluginRegistry) {}
    fun onApplicationCreated(application: Application) {}
    fun onLogged(name: String?, throwable: Throwable?, attrs: Bundle?) {}
    fun onEventRecorded(name: String, throwable: Throwable?, bundle: Bundle) {}

    /**
     * These six take a Placement that may be null, so an override must also handle a session with
     * no placement.
     */
    fun onSessionCreated(placement: Placement?, session: AdSession) {}
    fun onSessionFilled(placement: Placement?, session: AdSession) {}
    fun onSessionFailed(placement: Placement?, session: AdSession) {}
    fun onSessionPaused(placement: Placement?, session: AdSession) {}
    fun onSessionResumed(placement: Placement?, session: AdSession) {}
    fun onSessionClosed(placement: Placement?, session: AdSession) {}
    fun onSessionLoaded(session: AdSession) {}
    fun onSessionShown(session: AdSession) {}
    fun onSessionEnded(session: AdSession) {}
    fun onSessionDismissed(session: AdSession) {}
    fun onSessionRefreshed(session: AdSession) {}
    fun onSessionUpdated(session: AdSession) {}

    /**
     * This overload and the placement form of onSessionCreated are separate methods, so overriding
     * one does not catch calls made to the other.
     */
    fun onSessionCreated(session: AdSession) {}
    fun onAdRequested(session: AdSession) {}
    /**
     * The AdUnit in these callbacks is nullable, so overrides cannot assume the unit is known.
     */
    fun onAdLoaded(unit: AdUnit?, session: AdSession) {}
    fun onAdFailedToLoad(unit: AdUnit?, session: AdSession) {}
    fun onAdShowing(session: AdSession) {}
    fun onAdShown(unit: AdUnit?, session: AdSession) {}
    fun onAdFailedToShow(unit: AdUnit?, session: AdSession) {}
    fun onAdImpression(session: AdSession) {}
    fun onAdClicked(session: AdSession) {}
    fun onAdDismissed(session: AdSession) {}
    fun onAdRevenuePaid(unit: AdUnit?, session: AdSession) {}
    fun onAdExpired(unit: AdUnit?, session: AdSession) {}
    /**
     * Gets the EventHandler that is to receive the SDK's named events once registered; the options
     * may be null.
     */
    fun onHandlerRegistered(options: AdsSdkOptions?, handler: EventHandler) {}

    /** A step that failed and was reported, with what the report holds. */
    fun onError(message: String?, error: Throwable?, bundle: Bundle?) {}

    /**
     * Process-level events from LifecycleEventObserver arrive here, apart from the per-activity
     * callbacks below.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
